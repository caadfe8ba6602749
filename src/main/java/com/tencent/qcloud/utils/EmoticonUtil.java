/*
 * Holds a fixed table of emoticon codes that other code reads through a static field, with no
 * logic of its own. Each entry is a bracketed token that opens with "[:" and closes with "]". One
 * entry, "[:OK]", is plain ASCII inside the brackets. The array is built once, when the class is
 * initialized.
 */
package com.tencent.qcloud.utils;

/**
 * Has no instance members, so all use goes through the static array.
 */
public class EmoticonUtil {


   /**
    * The field is public and not final, so any code can reassign the array or overwrite an
    * element, and every reader sees the change. The Java compiler resolves the Unicode escapes, so
    * at run time each string holds the actual characters, not backslash sequences, and a search
    * for a token must match those characters. Order matters: code that refers to an entry by index
    * depends on it, and inserting or removing an entry shifts every later index by one. Nothing
    * here checks the contents, so an empty or duplicate entry would be kept as it is.
    */
   public static String[] emoticonData={"[:\u5fae\u7b11]", "[:\u6d41\u53e3\u6c34]", "[:\u8272]", "[:\u820c\u5934]",
            "[:\u53fc\u70df]", "[:\u54ed]", "[:\u5bb3\u7f9e]", "[:\u95ed\u5634]", "[:\u7761\u89c9]", "[:\u5927\u54ed]",
            "[:\u6b6a\u5634]", "[:\u725b\u6c14]", "[:\u6dd8\u6c14]", "[:\u5927\u7b11]", "[:\u76ef\u4f4f\u770b]",
            "[:\u6d41\u6c57]", "[:\u558a\u5587\u53ed]", "[:\u95ea\u4eae]", "[:\u4f60\u725b]", "[:\u51f6\u4f60]",
            "[:\u60ca\u8bb6]", "[:\u7591\u95ee]", "[:OK]", "[:\u9f13\u638c]", "[:\u63e1\u624b]", "[:\u5077\u7b11]",
            "[:\u6015\u6015]", "[:\u52a0\u6cb9]", "[:\u54ed\u4e86]", "[:\u5410\u4e86]", "[:\u6655]", "[:\u629a\u6478]",
            "[:\u8036]", "[:\u98de\u543b]", "[:\u597d\u5f00\u5fc3\u54e6]", "[:\u641e\u7b11]", "[:\u9119\u89c6\u4f60]",
            "[:\u865a]", "[:\u7eff\u4e86]", "[:\u601d\u8003]", "[:\u4eb2\u6211]", "[:\u4e0d\u9ad8\u5174]",
            "[:\u5927\u5634\u5df4]", "[:\u5bf9\u4e0d\u8d77]", "[:\u62dc\u62dc]", "[:\u6295\u964d]", "[:\u54fc]",
            "[:\u6253\u8138]", "[:\u606d\u559c]", "[:\u7f9e\u7f9e]", "[:\u998b\u732b]", "[:\u53fc\u73ab\u7470]",
            "[:\u9119\u89c6]", "[:\u60f3\u94b1]", "[:\u62a5\u544a]", "[:\u624b\u6307]", "[:\u6324\u773c]",
            "[:\u5929\u4f7f]", "[:\u8c03\u76ae\u4e86]", "[:\u53f9\u6c14]", "[:\u9ed1\u773c\u5708]",
            "[:\u751f\u75c5\u4e86]", "[:\u574f\u7b11]", "[:\u7b97\u8d26]", "[:\u88ab\u6253\u4e86]", "[:\u8499\u9762]",
            "[:\u70b8\u5f39]", "[:\u4fe1\u4ef6]", "[:\u624b\u673a]", "[:\u793c\u7269]", "[:\u7231\u5fc3]",
            "[:\u5fc3\u788e]", "[:\u543b]", "[:\u73ab\u7470\u82b1]", "[:\u51cb\u8c22]", "[:\u98de\u673a]", "[:\u8336]",
            "[:\u68d2\u68d2\u6ef4]", "[:\u5475\u5475]", "[:\u5410\u820c\u5934]", "[:\u6c57\u989c]",
            "[:\u6342\u4f4f\u7b11]", "[:\u518d\u89c1\u4e86]", "[:\u6253\u5934]", "[:\u6478\u6c57]", "[:\u732a\u5934]",
            "[:\u73ab\u7470\u73ab\u7470]", "[:\u4f24\u5fc3]", "[:\u54ed\u6ce3]", "[:\u522b\u8bf4\u8bdd]",
            "[:\u58a8\u955c]", "[:\u6124\u6012]", "[:\u6324\u9f3b\u5b50]", "[:\u7b54\u8fa9]", "[:\u9ed1\u70b8\u5f39]",
            "[:\u780d]", "[:\u5356\u840c]", "[:\u8272\u8272]", "[:\u5bb3\u7f9e\u4e86]", "[:\u5f97\u610f]", "[:\u5410]",
            "[:\u989d]", "[:\u6012\u706b]", "[:\u6012\u6c57]", "[:\u60ca\u6050]", "[:\u6d41\u6c57\u4e86]", "[:\u5fc3]",
            "[:\u5634\u5507]", "[:\u968f\u4fbf\u4f60]", "[:\u6211\u751f\u6c14]", "[:\u59d4\u5c48\u4e86]",
            "[:\u4e0d\u4f1a\u5427]", "[:\u7591\u95ee\u4e86]", "[:\u778c\u7761\u4e86]", "[:\u561f\u561f\u5634]",
            "[:\u554a\u54c8\u54c8]", "[:\u7231\u5fc3\u4f01\u9e45]", "[:\u9ab7\u9ac5\u5934]", "[:\u6700\u59d4\u5c48]",
            "[:\u6deb\u7b11]", "[:\u52aa\u529b]", "[:\u6d41\u9f3b\u6d95]", "[:\u53f3\u54fc\u54fc]", "[:\u62b1\u62b1]",
            "[:\u6211\u5f97\u610f]", "[:\u98de\u543b\u8d70\u8d77]", "[:\u9119\u89c6\u9119\u89c6]", "[:\u6655\u5012]",
            "[:\u5927\u5175]", "[:\u7edd\u671b]", "[:\u4f60\u5f88\u68d2\u68d2]", "[:\u770b\u4e0d\u8d77\u4f60]",
            "[:\u63e1\u624b\u4f60\u597d]", "[:\u80dc\u5229]", "[:\u4f69\u670d]", "[:\u73ab\u7470\u51cb\u8c22]",
            "[:\u5403\u996d]", "[:\u86cb\u7cd5]", "[:\u897f\u74dc]", "[:\u8336\u6c34]", "[:\u7532\u58f3\u866b]",
            "[:\u52fe\u5f15]", "[:\u54e6\u4e86]", "[:\u52a8\u4f5c]", "[:\u5496\u5561]", "[:\u91d1\u94b1]",
            "[:\u6708\u4eae]", "[:\u7f8e\u5973]", "[:\u6740]", "[:\u5413\u762b]", "[:\u5c0f\u6c14\u9b3c]",
            "[:\u52a0\u6cb9\u54e6]", "[:\u6211\u5fc3\u788e]", "[:\u5927\u592a\u9633]", "[:\u5c0f\u793c\u7269]",
            "[:\u8db3\u7403]", "[:\u9ab7\u9ac5]", "[:\u4e3e\u65d7]", "[:\u95ea\u7535\u4e00\u4e2a]",
            "[:\u5c0f\u998b\u732b]", "[:\u773c\u888b]", "[:\u81ed\u9a82]", "[:\u6c14\u6b7b\u4e86]",
            "[:\u6263\u9f3b\u5c4e]", "[:\u9f13\u638c\u4e86]", "[:\u561f\u5634\u6ef4\u6c57]",
            "[:\u4e0d\u7406\u4f60\u4e86]", "[:\u60f3\u7761\u89c9]", "[:\u6211\u59d4\u5c48\u4e86]", "[:\u5413\u4f4f]",
            "[:\u7bee\u7403]", "[:\u4e52\u4e53]", "[:\u4e0d\u884c]", "[:\u6643\u6643]", "[:\u5927\u53eb]",
            "[:\u7ec3\u529f]", "[:\u770b\u5730]", "[:\u80cc\u540e]", "[:\u8df3\u7ef3]", "[:\u5f00\u5fc3\u8df3]",
            "[:\u8df3]", "[:\u78b0]", "[:\u53f3]", "[:\u5de6]", "[:\u4f60\u95ed\u5634]"
    };


}
