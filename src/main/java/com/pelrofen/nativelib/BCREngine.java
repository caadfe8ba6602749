/*
 * Java binding to a native card-recognition library. It defines the negative error codes, the
 * language codes and the field-type codes, plus the Result and ResultItem holders that are passed
 * to the native recognition calls. The public RecognizeCard overloads each build a new Result,
 * hand it to a private native call with the feature flag set, and store the returned code in
 * Result.result. If the native library failed to load, that code becomes OCR_ERROR_INITIALIZE
 * instead of an error being thrown. A progress callback is kept in one static field, and
 * onBCRProgress forwards progress values to it.
 */
package com.pelrofen.nativelib;

import android.content.Context;

import com.pelrofen.sdk.BCRSDK;

import java.io.FileDescriptor;
import java.util.Arrays;

public class BCREngine {
	//ocr error
	public static final int OCR_ERROR_MEMORY_POINTER = -1;  //内存分配错误
    public static final int OCR_ERROR_MEMORY_ALIGHMENT = -2;  //内存地址对齐错误
    public static final int OCR_ERROR_MEMORY_ALLOCATION = -3;  //内存分配地址溢出
    public static final int OCR_LOSE_FOCUS = -4;  //图片模糊
    public static final int OCR_LIGHT_TOO_WEAK = -5;  //图片太暗
    public static final int OCR_ERROR_ILLEGAL_POINT_OR_RECT = -6;  //设定的区域溢出
    public static final int OCR_NOT_RECOGNIZABLE = -7;  //图片无法识别
    public static final int OCR_NO_TEXT_LINE_IN_PAGE = -8;  //图片没有文字行
    public static final int OCR_ERROR_INITIALIZE = -9;  //OCR Engine初始化失败
    public static final int OCR_ERROR_BADINPUTDATA = -10;  //输入图片数据错误
    public static final int OCR_CANCELED_BY_USER = -11;  //被用户取消
    /**
     * Language errors use -90 and -100, apart from the contiguous -1 to -11 range above.
     */
    public static final int OCR_LANGUAGE_CONFICT = -90;  //选择了冲突的语言
    public static final int OCR_LANGUAGE_NOT_SUPPORTED = -100;  //选中的语言不支持
    //language
	public static final int ISLangOpt_Chinese_Simp = 0x05;  //简体中文
    public static final int ISLangOpt_Chinese_Trad = 0x06;  //繁体中文
    public static final int ISLangOpt_English      = 0x0b;  //英文
    public static final int ISLangOpt_Japanese     = 0x16;  //日语
    public static final int ISLangOpt_Korean       = 0x17;  //韩语
    public static final int ISLangOpt_Danish       = 0x2e;  //丹麦语
    public static final int ISLangOpt_Dutch        = 0x2f;  //荷兰语
    public static final int ISLangOpt_Finnish      = 0x30;  //芬兰语
    public static final int ISLangOpt_French       = 0x31;  //法语
    public static final int ISLangOpt_German       = 0x32;  //德语
    public static final int ISLangOpt_Hungarian    = 0x3d;  //匈牙利语
    public static final int ISLangOpt_Italian      = 0x34;  //意大利语
    public static final int ISLangOpt_Norwegian    = 0x35;  //挪威语
    public static final int ISLangOpt_Portuguese   = 0x36;  //葡萄牙语
    public static final int ISLangOpt_Spanish      = 0x37;  //西班牙语
    public static final int ISLangOpt_Swedish      = 0x38;  //瑞典语
    public static final int ISLangOpt_Russia      = 0x3b;  //RU
	
	//AttrbStyle ，寄存在ResultItem中
    public static final int 	AttrbStyle_NONE        = 0x00;
    public static final int     AttrbStyle_NAME        = 0x01;  //名字总称
    public static final int     AttrbStyle_FIRST_NAME  = 0x02;  //名
    public static final int     AttrbStyle_LAST_NAME   = 0x03;  //姓
    public static final int     AttrbStyle_WORKTEL     = 0x04;
    public static final int     AttrbStyle_HOMETEL     = 0x05;
    public static final int     AttrbStyle_FAX         = 0x06;
    public static final int     AttrbStyle_MOBILE      = 0x07;
    public static final int     AttrbStyle_EMAIL       = 0x08;
    public static final int     AttrbStyle_WEB         = 0x09;
    public static final int     AttrbStyle_JOBTITLE    = 0x0A;
    public static final int     AttrbStyle_COMPANY     = 0x0B;  //公司名称
    public static final int     AttrbStyle_ADDRESS     = 0x0C;
    public static final int     AttrbStyle_POSTCODE    = 0x0D;
    public static final int     AttrbStyle_NOTE        = 0x0E;
    public static final int     AttrbStyle_IM          = 0X0F;
    public static final int     AttrbStyle_SNS         = 0X10;	
    public static final int     AttrbStyle_DEPARTMENT  = 0X11;	
    public static final int     AttrbStyle_OTHERNAME   = 0X12;		 
    public static final int     AttrbStyle_COMPANY_REGISTER_CODE   = 0X13;	  //公司注册号
    
    
    /**
     * Written by SetProgressCallback and read by onBCRProgress. Because the field is static, one
     * callback is shared by all callers, and each new call to SetProgressCallback replaces the
     * previous one.
     */
    static BCRSDK.ProgressCallback sCallback;
    
	/**
	 * Holds one recognition outcome, where a negative result means an error. The Java wrappers set
	 * only result, so when the library is missing, items and feature stay null, and callers must
	 * null-check getContactInfo.
	 */
	public static class Result{
		public int result;
		public ResultItem []items; //识别结果
		public int rotateAngle;
		public byte[] feature;
		
		public ResultItem[] getContactInfo(){
			return items;
		}
		
		public int getResultCode(){
			return result;
		}
		
		public int getRotateAngle(){
			return rotateAngle;
		}
		
		@Override
		public String toString() {
			// Arrays.toString prints "null" for a null items array rather than throwing.
			return "Result [rotateAngle=" + rotateAngle + ", items="+ "\n" + 
					Arrays.toString(items)
					+ ", result=" + result + "]";
					
		}
		
	}
	
	/**
	 * Holds one recognised field: getType returns its AttrbStyle code and getContent returns its
	 * text. extraData is not read by any method here and is left out of toString.
	 */
	public static class ResultItem{
		public int 			AttrbStyle;		//属性
		public String		Content;		//字符串内容
		public String[]		extraData;
		
		public String getContent(){
			return Content;
		}
		
		public int getType(){
			return AttrbStyle;
		}
		
		@Override
		public String toString() {
			return "ResultItem [AttrbStyle=" + AttrbStyle + ", Content="
					+ Content + "]\n" ;
		}
		
	}
	
    public native static int ImageProcess(String imagePath, String outPath);
    public native static int ScaleImage(String imagePath, int quality, float fRatio, int nMaxSize, String outPath);
	public native static String GenToken(String appkey);
	private native static int InitEngineByFD(FileDescriptor fd, long start, long len);
	private native static int InitEngineByPath(Context context,String path, String LibPath, String key, String lang, String encVal);
	/**
	 * Passes all its arguments unchanged to the private path-based native initializer and returns
	 * that initializer's code.
	 */
	public static int InitEngine(Context context, String path, String LibPath, String key, String lang, String encVal)
	{
		return InitEngineByPath(context, path, LibPath, key, lang, encVal);
	}
	public native static void ReleaseEngine();
	
	public native static int DetectCardEdge(byte[] data, int width, int height, int []polygon);
	public native static int DetectImageType(byte[] data, int width, int height);
	public native static String GetVendor();
	public native static String GetVersion();
	public native static int SetLanguage(int []langLabel);
	public native static String DecodeQRYUV(byte[] data, int width, int height);
	
	/**
	 * Private native form that takes the Result to fill and a feature flag; both public wrappers
	 * pass 1 for the flag.
	 */
	private native static int RecognizeCard(String imagePath, Result res, int hasfeature);
	/**
	 * 识别协议，返回Result类型
	 * @param imagePath : 图片路径
	 * @return 返回值结果,result.result 识别结果:小于0为错误标志
	 */
	public static Result RecognizeCard(String imagePath){
		// A new Result is made on each call, so no Result object is shared between calls.
		Result r = new Result();
		try {
			// The native return code is stored as it is, so callers must test r.result for a
			// negative value before they read items or rotateAngle.
			r.result = RecognizeCard(imagePath, r, 1);
		} catch (UnsatisfiedLinkError e) {
			// no native engine: the engine cannot start, nothing is recognised
			r.result = OCR_ERROR_INITIALIZE;
		}
		return r;
	}
	
	/**
	 * 识别协议，返回Result类型
	 * @param image : 图片数据
	 * @return 返回值结果如下：<br>
	 * 			result.result 识别结果:小于0为错误标志<br>
				result.rotateAngle 旋转角度<br>
				result.items[]: contact info
			
	 */
	public static Result RecognizeCard(byte[] image){
		Result r = new Result();
		try {
			// Same flow as the path overload, but the image bytes go directly to the native data
			// call. UnsatisfiedLinkError is the only error mapped to a code; any other error
			// propagates.
			r.result = RecognizeCardData(image,r, 1);
		} catch (UnsatisfiedLinkError e) {
			// no native engine: the engine cannot start, nothing is recognised
			r.result = OCR_ERROR_INITIALIZE;
		}
		return r;
	}
	private native static int RecognizeCardData(byte[] _jbImage, Result result, int hasfeature);
	private native static int RecognizeCardYUV(byte[] _jbImage, int width, int height, Result result);
	
	static void analytis(Context con){
	}
	
	/**
	 * Passing null clears the callback, after which onBCRProgress returns 1.
	 */
	public static void SetProgressCallback(BCRSDK.ProgressCallback cb){
		sCallback = cb;
	}
	/**
	 * Returns the callback's value unchanged, or 1 when no callback is set; for example, with no
	 * callback, onBCRProgress(50) returns 1.
	 */
	public static int onBCRProgress(int progress){
		if (BCREngine.sCallback != null) {
			return BCREngine.sCallback.onProgress(progress);
		}
		return 1;
	}
	
	static {
        // Runs once at class load. Without the native library the class still loads; its native
        // calls then throw UnsatisfiedLinkError, so nothing is recognised.
        try {
            // System.loadLibrary maps the name to the platform file name, libBCREngine.so on
            // Android.
            System.loadLibrary("BCREngine");
        } catch (UnsatisfiedLinkError e) {
        }
    }
}
