/*
 * Builds and caches, once per class load, an in-memory table that pairs each bracketed text token
 * such as "[:微笑]" with an Android drawable resource id for the matching emoticon image. The static
 * initializer calls getInstance, which fills a list of Emojis records in a fixed order and stores
 * it in a static field; later calls return that same list. getEmojisMap derives a token-to-id
 * HashMap from that list on its first call and caches it too. Both views therefore come from one
 * set of entries, and neither is rebuilt once created.
 */
package com.tencent.qcloud.utils;

import com.tencent.qcloud.emojicon.Emojis;
import com.tencent.qcloud.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static methods. Being abstract, it cannot be created with new, and
 * every caller reads the same two cached collections through the accessors below.
 */
public abstract class EmojiUtils {

    /**
     * Cached ordered entries, 185 in all: 78 emotion_ images at indexes 0 to 77, then 107
     * f_static_ images at indexes 78 to 184. It is set once by getInstance and never cleared, so
     * an entry's position here is its insertion position in getInstance.
     */
    private static List<Emojis> lists;
    /**
     * Lookup view of lists, keyed by the full token including brackets. It is null until the first
     * getEmojisMap call and is then reused. Because it is built from lists only once, entries
     * added to lists through the returned reference afterwards never reach this map.
     */
    private static Map<String, Integer> emojisMap;

    // 类加载的时候，直接装载
    static {
        // Running getInstance during class initialization means the null checks in both public
        // methods already find lists set. The map, by contrast, stays unbuilt until getEmojisMap
        // is first called.
        lists = EmojiUtils.getInstance();
    }

    /**
     * Returns the shared name-to-resource-id map, building it on first use. For example,
     * getEmojisMap().get("[:微笑]") returns R.drawable.emotion_001. Calling get("微笑") without the
     * brackets, or with any unknown token, returns null under HashMap's rules, so callers have to
     * handle a null Integer before unboxing it.
     */
    public static Map<String, Integer> getEmojisMap() {
        // This early return keeps the map a single instance: every caller after the first gets the
        // same object, and changes made through it are seen by all later callers.
        if(emojisMap != null) return emojisMap;
        // A fresh HashMap for each build. It is not presized, so it grows by its normal resizing
        // as the 185 keys go in.
        Map<String, Integer> map = new HashMap<String, Integer>();
        List<Emojis> list = new ArrayList<Emojis>();
        // Once the static initializer has run, lists is non-null and this branch is taken. The
        // else branch would still end up with the same cached list, because getInstance returns
        // the field once it is set.
        if(lists != null) {
            list = lists;
        } else {
            list = getInstance();
        }
        // Declared outside the loop and reassigned on each pass. Indexed reads are constant-time
        // here because the list getInstance builds is an ArrayList.
        Emojis e;
        // Walks the list in insertion order, and each name becomes a key with its drawable id as
        // the value. For the 185 entries the map ends with 185 keys, provided every name is
        // distinct.
        for(int i = 0; i < list.size(); i++) {
            e = list.get(i);
            // HashMap.put overwrites on a repeated key. If two entries ever carried the same name,
            // the later one in list order would decide which image that token maps to.
            map.put(e.name, e.id);
        }
        // The field is assigned only after the loop completes, so within this thread the early
        // return above never hands a caller a partly filled map.
        emojisMap = map;
        return emojisMap;
    }

    /**
     * Returns the ordered entry list, creating it only when the cached field is null. Each entry
     * pairs a drawable id with its token. The returned reference is the cached field itself, so
     * callers share one list, and its order gives each emoticon's index; for example, get(0) is
     * the "[:微笑]" entry.
     */
    public static List<Emojis> getInstance() {
        if(lists != null) return lists;
        if(lists != null) return lists;
        // The list is built in a local variable and stored in the field only at the end. The field
        // therefore stays null until every entry has been added.
        List<Emojis> list = new ArrayList<Emojis>();
        // One variable is reused for every entry, which is why each block starts with new
        // Emojis(). Without a fresh object, every list slot would reference the same instance and
        // show only the last id and name assigned.
        Emojis emojis;
        // First series: resources emotion_001 through emotion_078 land at indexes 0 through 77, so
        // emotion_N sits at index N minus 1.
        emojis = new Emojis();
        // The id is a compile-time int from the generated R class, so a missing drawable file
        // fails the build rather than this method at run time.
        emojis.id = R.drawable.emotion_001;
        // Each name is "[:" plus text plus "]". This exact string, brackets included, is what
        // getEmojisMap uses as the key.
        emojis.name = "[:微笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_002;
        emojis.name = "[:流口水]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_003;
        emojis.name = "[:色]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_004;
        emojis.name = "[:舌头]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_005;
        emojis.name = "[:叼烟]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_006;
        emojis.name = "[:哭]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_007;
        emojis.name = "[:害羞]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_008;
        emojis.name = "[:闭嘴]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_009;
        emojis.name = "[:睡觉]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_010;
        emojis.name = "[:大哭]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_011;
        emojis.name = "[:歪嘴]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_012;
        emojis.name = "[:牛气]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_013;
        emojis.name = "[:淘气]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_014;
        emojis.name = "[:大笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_015;
        emojis.name = "[:盯住看]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_016;
        emojis.name = "[:流汗]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_017;
        emojis.name = "[:喊喇叭]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_018;
        emojis.name = "[:闪亮]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_019;
        emojis.name = "[:你牛]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_020;
        emojis.name = "[:凶你]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_021;
        emojis.name = "[:惊讶]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_022;
        emojis.name = "[:疑问]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_023;
        // Token matching uses exact String equality and is case-sensitive, so "[:OK]" is found in
        // the map but "[:ok]" is not.
        emojis.name = "[:OK]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_024;
        emojis.name = "[:鼓掌]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_025;
        emojis.name = "[:握手]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_026;
        emojis.name = "[:偷笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_027;
        emojis.name = "[:怕怕]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_028;
        emojis.name = "[:加油]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_029;
        emojis.name = "[:哭了]";
        list.add(emojis);


        // emotion_030 goes to index 29. The extra blank line above does not change the order,
        // which is set only by the sequence of add calls.
        emojis = new Emojis();
        emojis.id = R.drawable.emotion_030;
        emojis.name = "[:吐了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_031;
        emojis.name = "[:晕]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_032;
        emojis.name = "[:抚摸]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_033;
        emojis.name = "[:耶]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_034;
        emojis.name = "[:飞吻]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_035;
        emojis.name = "[:好开心哦]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_036;
        emojis.name = "[:搞笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_037;
        emojis.name = "[:鄙视你]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_038;
        emojis.name = "[:虚]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_039;
        emojis.name = "[:绿了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_040;
        emojis.name = "[:思考]";
        list.add(emojis);

        // Tokens differ in length between "[:" and "]", as with "[:晕]" against "[:好开心哦]". The
        // width is not fixed, and only the brackets delimit each token.
        emojis = new Emojis();
        emojis.id = R.drawable.emotion_041;
        emojis.name = "[:亲我]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_042;
        emojis.name = "[:不高兴]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_043;
        emojis.name = "[:大嘴巴]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_044;
        emojis.name = "[:对不起]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_045;
        emojis.name = "[:拜拜]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_046;
        emojis.name = "[:投降]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_047;
        emojis.name = "[:哼]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_048;
        emojis.name = "[:打脸]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_049;
        emojis.name = "[:恭喜]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_050;
        emojis.name = "[:羞羞]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_051;
        emojis.name = "[:馋猫]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_052;
        emojis.name = "[:叼玫瑰]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_053;
        emojis.name = "[:鄙视]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_054;
        emojis.name = "[:想钱]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_055;
        emojis.name = "[:报告]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_056;
        emojis.name = "[:手指]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_057;
        emojis.name = "[:挤眼]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_058;
        emojis.name = "[:天使]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_059;
        emojis.name = "[:调皮了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_060;
        emojis.name = "[:叹气]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_061;
        emojis.name = "[:黑眼圈]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_062;
        emojis.name = "[:生病了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_063;
        emojis.name = "[:坏笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_064;
        emojis.name = "[:算账]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_065;
        emojis.name = "[:被打]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_066;
        emojis.name = "[:蒙面]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_067;
        emojis.name = "[:炸弹]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_068;
        emojis.name = "[:信件]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_069;
        emojis.name = "[:手机]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_070;
        emojis.name = "[:礼物]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_071;
        emojis.name = "[:爱心]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_072;
        emojis.name = "[:心碎]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_073;
        emojis.name = "[:吻]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_074;
        emojis.name = "[:玫瑰花]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_075;
        emojis.name = "[:凋谢]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_076;
        emojis.name = "[:飞机]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_077;
        emojis.name = "[:茶]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.emotion_078;
        emojis.name = "[:棒棒滴]";
        list.add(emojis);

        // The second series starts here. f_static_000 through f_static_106 follow at indexes 78
        // through 184, so f_static_N sits at index N plus 78; for example, f_static_050 is at
        // index 128.
        emojis = new Emojis();
        emojis.id = R.drawable.f_static_000;
        emojis.name = "[:呵呵]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_001;
        emojis.name = "[:吐舌头]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_002;
        emojis.name = "[:汗颜]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_003;
        emojis.name = "[:捂住笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_004;
        emojis.name = "[:再见了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_005;
        emojis.name = "[:打头]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_006;
        emojis.name = "[:摸汗]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_007;
        emojis.name = "[:猪头]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_008;
        emojis.name = "[:玫瑰玫瑰]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_009;
        emojis.name = "[:伤心]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_010;
        emojis.name = "[:哭泣]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_011;
        emojis.name = "[:别说话]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_012;
        emojis.name = "[:墨镜]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_013;
        emojis.name = "[:愤怒]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_014;
        emojis.name = "[:挤鼻子]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_015;
        emojis.name = "[:答辩]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_016;
        emojis.name = "[:黑炸弹]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_017;
        emojis.name = "[:砍]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_018;
        emojis.name = "[:卖萌]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_019;
        emojis.name = "[:色色]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_020;
        emojis.name = "[:害羞了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_021;
        emojis.name = "[:得意]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_022;
        // Similar-looking tokens are still distinct strings. "[:吐]" here and "[:吐了]" in the first
        // series are separate keys that map to different drawables.
        emojis.name = "[:吐]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_023;
        emojis.name = "[:额]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_024;
        emojis.name = "[:怒火]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_025;
        emojis.name = "[:怒汗]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_026;
        emojis.name = "[:惊恐]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_027;
        emojis.name = "[:流汗了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_028;
        emojis.name = "[:心]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_029;
        emojis.name = "[:嘴唇]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_030;
        emojis.name = "[:随便你]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_031;
        emojis.name = "[:我生气]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_032;
        emojis.name = "[:委屈了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_033;
        emojis.name = "[:不会吧]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_034;
        emojis.name = "[:疑问了]";
        list.add(emojis);

        emojis = new Emojis();
        // Within the second series the f_static_ number alone gives the position: 78 plus 35 puts
        // this entry at index 113.
        emojis.id = R.drawable.f_static_035;
        emojis.name = "[:瞌睡了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_036;
        emojis.name = "[:嘟嘟嘴]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_037;
        emojis.name = "[:啊哈哈]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_038;
        emojis.name = "[:爱心企鹅]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_039;
        emojis.name = "[:骷髅头]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_040;
        emojis.name = "[:最委屈]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_041;
        emojis.name = "[:淫笑]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_042;
        emojis.name = "[:努力]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_043;
        emojis.name = "[:流鼻涕]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_044;
        emojis.name = "[:右哼哼]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_045;
        emojis.name = "[:抱抱]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_046;
        emojis.name = "[:我得意]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_047;
        emojis.name = "[:飞吻走起]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_048;
        emojis.name = "[:鄙视鄙视]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_049;
        emojis.name = "[:晕倒]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_050;
        emojis.name = "[:大兵]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_051;
        emojis.name = "[:绝望]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_052;
        emojis.name = "[:你很棒棒]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_053;
        emojis.name = "[:看不起你]";
        list.add(emojis);

        // Adding a token means adding a block like this one. Placing it mid-list shifts the index
        // of every later entry by one, which changes what lists.get(i) returns for those indexes.
        emojis = new Emojis();
        emojis.id = R.drawable.f_static_054;
        emojis.name = "[:握手你好]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_055;
        emojis.name = "[:胜利]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_056;
        emojis.name = "[:佩服]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_057;
        emojis.name = "[:玫瑰凋谢]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_058;
        emojis.name = "[:吃饭]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_059;
        emojis.name = "[:蛋糕]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_060;
        emojis.name = "[:西瓜]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_061;
        emojis.name = "[:茶水]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_062;
        emojis.name = "[:甲壳虫]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_063;
        emojis.name = "[:勾引]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_064;
        emojis.name = "[:哦了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_065;
        emojis.name = "[:动作]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_066;
        emojis.name = "[:咖啡]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_067;
        emojis.name = "[:金钱]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_068;
        emojis.name = "[:月亮]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_069;
        emojis.name = "[:美女]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_070;
        emojis.name = "[:杀]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_071;
        emojis.name = "[:吓瘫]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_072;
        emojis.name = "[:小气鬼]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_073;
        emojis.name = "[:加油哦]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_074;
        emojis.name = "[:我心碎]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_075;
        emojis.name = "[:大太阳]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_076;
        emojis.name = "[:小礼物]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_077;
        emojis.name = "[:足球]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_078;
        emojis.name = "[:骷髅]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_079;
        emojis.name = "[:举旗]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_080;
        emojis.name = "[:闪电一个]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_081;
        emojis.name = "[:小馋猫]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_082;
        emojis.name = "[:眼袋]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_083;
        emojis.name = "[:臭骂]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_084;
        emojis.name = "[:气死了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_085;
        emojis.name = "[:抠鼻屎]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_086;
        emojis.name = "[:鼓掌了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_087;
        emojis.name = "[:嘟嘴滴汗]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_088;
        emojis.name = "[:不理你了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_089;
        emojis.name = "[:想睡觉]";
        list.add(emojis);

        // Names only need to differ as whole strings. "[:我委屈了]" here and "[:委屈了]" and "[:最委屈]"
        // earlier are three separate keys with three separate images.
        emojis = new Emojis();
        emojis.id = R.drawable.f_static_090;
        emojis.name = "[:我委屈了]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_091;
        emojis.name = "[:吓住]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_092;
        emojis.name = "[:篮球]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_093;
        emojis.name = "[:乒乓]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_094;
        emojis.name = "[:不行]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_095;
        emojis.name = "[:晃晃]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_096;
        emojis.name = "[:大叫]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_097;
        emojis.name = "[:练功]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_098;
        emojis.name = "[:看地]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_099;
        emojis.name = "[:背后]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_100;
        emojis.name = "[:跳绳]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_101;
        emojis.name = "[:开心跳]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_102;
        emojis.name = "[:跳]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_103;
        emojis.name = "[:碰]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_104;
        emojis.name = "[:右]";
        list.add(emojis);

        emojis = new Emojis();
        emojis.id = R.drawable.f_static_105;
        emojis.name = "[:左]";
        list.add(emojis);

        // Final entry, f_static_106 at index 184, which makes the list size 185 when this method
        // builds it.
        emojis = new Emojis();
        emojis.id = R.drawable.f_static_106;
        emojis.name = "[:你闭嘴]";
        list.add(emojis);

        // Storing the finished list in the field makes the check at the top return early on every
        // later call. The whole build therefore runs once per class load, and getEmojisMap reads
        // the same list from this field.
        lists = list;

        // Returns the field just assigned, which is the same object as the local, so callers hold
        // the cached list itself.
        return lists;
    }



}
