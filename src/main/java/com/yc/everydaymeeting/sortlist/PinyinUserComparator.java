/*
 * Orders UserModel contacts by a one-letter sort key taken from the pinyin of the nickname, so
 * Chinese and Latin names fall into A–Z index groups. compare handles nulls and then hands off to
 * compareWithName. compareWithName fills each model's sort key on first use and stores it back
 * with setSort, so later comparisons reuse it. Computed keys are a single uppercase A–Z letter, or
 * "#" for anything else. "@" sorts first and "#" sorts last. The other private comparisons use the
 * same "@"-first, "#"-last ordering with small variations.
 */
package com.yc.everydaymeeting.sortlist;

import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Comparator;

public class PinyinUserComparator implements Comparator<UserModel> {

    public int compare(UserModel o1, UserModel o2) {
        MyApplication.getInstance().getSP().getString("card_sort_id", "2131299517");

        // A null model sorts before any other; o1 is tested first, so a null o1 yields -1 whatever
        // o2 is.
        if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }
        return compareWithName(o1, o2);
    }

    /**
     * Fills missing keys from the nickname the same way as compareWithName, but tests the "@"/"#"
     * branches without first checking for equal keys.
     */
    private int compareWithRelationShip(UserModel o1, UserModel o2) {
        if (Sys.isNull(o1.getSort())) {
            String str = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o1.getNickName()));
            String sortString = "";
            try {
                sortString = str.substring(0, 1).toUpperCase();
            } catch (Exception e) {

            }
            if (sortString.matches("[A-Z]")) {
                o1.setSort(sortString.toUpperCase());
            } else {
                o1.setSort("#");
            }
        }

        if (Sys.isNull(o2.getSort())) {
            String str = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o2.getNickName()));
            String sortString = "";
            try {
                sortString = str.substring(0, 1).toUpperCase();
            } catch (Exception e) {

            }
            if (sortString.matches("[A-Z]")) {
                o2.setSort(sortString.toUpperCase());
            } else {
                o2.setSort("#");
            }
        }

        if (o1.getSort().equals("@") || o2.getSort().equals("#")) {
            return -1;
        } else if (o1.getSort().equals("#") || o2.getSort().equals("@")) {
            return 1;
        } else {
            return o1.getSort().compareTo(o2.getSort());
        }
    }

    /**
     * Fills any missing keys lazily, then orders with "@" first, "#" last and plain string order
     * otherwise.
     */
    private int compareWithCompanyName(UserModel o1, UserModel o2) {
        if (Sys.isNull(o1.getSort())) {
            String str = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o1.getNickName()));
            String sortString = "";
            try {
                sortString = str.substring(0, 1).toUpperCase();
            } catch (Exception e) {

            }
            if (sortString.matches("[A-Z]")) {
                o1.setSort(sortString.toUpperCase());
            } else {
                o1.setSort("#");
            }
        }

        if (Sys.isNull(o2.getSort())) {
            String str = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o2.getCompanyName()));
            String sortString = "";
            try {
                sortString = str.substring(0, 1).toUpperCase();
            } catch (Exception e) {

            }
            if (sortString.matches("[A-Z]")) {
                o2.setSort(sortString.toUpperCase());
            } else {
                o2.setSort("#");
            }
        }

        if (o1.getSort().equals("@") || o2.getSort().equals("#")) {
            return -1;
        } else if (o1.getSort().equals("#") || o2.getSort().equals("@")) {
            return 1;
        } else {
            return o1.getSort().compareTo(o2.getSort());
        }
    }

    private int compareWithName(UserModel o1, UserModel o2) {
        // The key is cached on the model: it is computed only when getSort is empty, so a key set
        // earlier, including "@", is kept.
        if (Sys.isNull(o1.getSort())) {
            String str = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o1.getNickName()));
            String sortString = "";
            try {
                // An empty nickname makes substring(0, 1) throw; the catch leaves sortString
                // empty, which fails the regex and becomes "#".
                sortString = str.substring(0, 1).toUpperCase();
            } catch (Exception e) {

            }
            // Keys computed here are only A–Z or "#"; "@" can only come from a sort value set
            // before this comparator runs.
            if (sortString.matches("[A-Z]")) {
                o1.setSort(sortString.toUpperCase());
            } else {
                o1.setSort("#");
            }
        }

        if (Sys.isNull(o2.getSort())) {
            String str = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o2.getNickName()));
            String sortString = "";
            try {
                sortString = str.substring(0, 1).toUpperCase();
            } catch (Exception e) {

            }
            if (sortString.matches("[A-Z]")) {
                o2.setSort(sortString.toUpperCase());
            } else {
                o2.setSort("#");
            }
        }

        // Example: keys "B" and "#" give -1 because o2 is "#"; "#" and "A" give 1; "C" and "A"
        // give "C".compareTo("A") = 2. As a result, "#" rows end up last.
        if (o1.getSort().equals(o2.getSort())) {
            return 0;
        } else if (o1.getSort().equals("@") || o2.getSort().equals("#")) {
            return -1;
        } else if (o1.getSort().equals("#") || o2.getSort().equals("@")) {
            return 1;
        } else {
            return o1.getSort().compareTo(o2.getSort());
        }
    }
    /**
     * Orders by the existing sort keys in reverse (o2 against o1), still keeping "@" first and "#"
     * last. It derives no keys, so every model must already have a non-null sort.
     */
    private int compareWithCreateTime(UserModel o1, UserModel o2) {
        if (o1.getSort().equals("@") || o2.getSort().equals("#")) {
            return -1;
        } else if (o1.getSort().equals("#") || o2.getSort().equals("@")) {
            return 1;
        } else {
            return o2.getSort().compareTo(o1.getSort());
        }
    }
}
