// Stand-in for the desugar runtime (the build tool injects it; not served): the stack trace printing the callers use.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
	private ThrowableExtension() {
	}

	public static void printStackTrace(Throwable throwable) {
		throwable.printStackTrace();
	}
}
