package com.pelrofen.sdk;

/**
 * Entry of the business-card recognition SDK; its service calls go through ApiBase.
 */
public class BCRSDK extends ApiBase {

	/**
	 * Told the recognition progress (0-100) by BCREngine; a return of 0 asks the engine to stop.
	 */
	public interface ProgressCallback {
		int onProgress(int progress);
	}
}
