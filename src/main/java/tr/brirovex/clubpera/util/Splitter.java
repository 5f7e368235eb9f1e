/*
 * Breaks delimited text into nested lists using bracketed markers: [##] between records and [#]
 * between fields, [--] and [-] for a second record format, and [###] between sections. Methods
 * that pass limit -1 to String.split keep trailing empty pieces and the others drop them, so the
 * same text can give different field counts. splitHeaders and splitProducts split into sections
 * and then records, and pick one string from each section.
 */
package tr.brirovex.clubpera.util;

import java.util.ArrayList;
import java.util.List;

public class Splitter {

    public static ArrayList<ArrayList<String>> split(String data) {

        ArrayList<ArrayList<String>> contentList = new ArrayList<>();

        // Limit -1 keeps trailing empties, so "a[#]b[##]" gives [[a, b], [""]], and an empty
        // string gives one record holding one empty field.
        String[] list = data.split("\\[##]", -1);

        for (int a = 0; a < list.length; a++) {

            String[] dt = list[a].split("\\[#]", -1);
            ArrayList<String> info = new ArrayList<>();
            for (int i = 0; i < dt.length; i++) {
                info.add(dt[i]);
            }

            contentList.add(info);
        }

        return contentList;

    }

    public static ArrayList<ArrayList<String>> splitLine(String data) {

        ArrayList<ArrayList<String>> contentList = new ArrayList<>();

        // With no limit, trailing empty pieces are dropped, so "a[-][--]" yields [[a]].
        String[] list = data.split("\\[--]");

        for (int a = 0; a < list.length; a++) {

            String[] dt = list[a].split("\\[-]");
            ArrayList<String> info = new ArrayList<>();
            for (int i = 0; i < dt.length; i++) {
                info.add(dt[i]);
            }

            contentList.add(info);
        }

        return contentList;

    }

    public static ArrayList<String> splitLineObject(String data) {

        ArrayList<String> contentList = new ArrayList<>();

        // Keeps empty pieces, so "a[-][-]" gives [a, "", ""].
        String[] list = data.split("\\[-]", -1);
        for (int i = 0; i < list.length; i++) {
            contentList.add(list[i]);
        }

        return contentList;

    }

    public static List<String> splitHeaders(String data) {

        ArrayList<ArrayList<String>> allData = new ArrayList<>();

        // Sections and then records are split with no limit, so trailing empties are dropped at
        // both levels.
        String[] split = data.split("\\[###]");

        ArrayList<String> toShow = new ArrayList<>();

        for (int a = 0; a < split.length; a++) {

            Logger.L("Header Splitting: " + split[a]);

            String[] dt = split[a].split("\\[##]");

            ArrayList<String> info = new ArrayList<>();

            for (int i = 0; i < dt.length; i++) {
                Logger.L("Header row Splitting: " + dt[i]);
                info.add(dt[i]);
            }

            allData.add(info);

        }

        // The first section supplies its first record, and each later section supplies its second
        // record; sections with one record are skipped. For "H[###]x[##]T1[###]y" the sections are
        // [H], [x, T1] and [y], so the result is [H, T1].
        for (int i = 0; i < allData.size(); i++) {
            ArrayList<String> datas = allData.get(i);
            if (i == 0) {
                toShow.add(allData.get(i).get(0));
            } else if (allData.get(i).size() > 1) {
                toShow.add(allData.get(i).get(1));
            }

        }

        return toShow;

    }

    public static List<String> splitThree(String data) {

        // Keeps empty pieces, so "a[###][###]b" gives [a, "", b], and an empty string gives one
        // empty entry.
        String[] list = data.split("\\[###]", -1);
        List<String> contentList  = new ArrayList<>();

        for (int i = 0; i < list.length; i++) {
            contentList.add(list[i]);
        }

        return contentList;

    }

    public static List<String> splitProducts(String data) {

        ArrayList<ArrayList<String>> allData = new ArrayList<>();

        String[] split = data.split("\\[###]");
        ArrayList<String> toShow = new ArrayList<>();

        for (int a = 0; a < split.length; a++) {

            Logger.L("Splitting: " + split[a]);

            String[] dt = split[a].split("\\[##]");

            ArrayList<String> info = new ArrayList<>();

            for (int i = 0; i < dt.length; i++) {
                Logger.L("Splitting: " + dt[i]);
                info.add(dt[i]);
            }

            allData.add(info);
        }

        // Starting at 1 skips the first section, and each later section contributes its first
        // record. For "head[###]p1[##]x[###]p2" the result is [p1, p2].
        for (int i = 1; i < allData.size(); i++) {
            ArrayList<String> datas = allData.get(i);
            toShow.add(datas.get(0));
            Logger.L("Product: " + datas.get(0));
        }

        return toShow;

    }

    public static ArrayList<ArrayList<String>> splitProductObjects(String data) {

        ArrayList<ArrayList<String>> contentList = new ArrayList<>();

        // The same two-level split as splitLine, with trailing empties dropped at both levels.
        String[] list = data.split("\\[--]");
        for (int a = 0; a < list.length; a++) {

            String[] dt = list[a].split("\\[-]");

            ArrayList<String> info = new ArrayList<>();

            for (int i = 0; i < dt.length; i++) {
                info.add(dt[i]);
            }
            contentList.add(info);
        }

        return contentList;

    }

    public static ArrayList<String> splitObject(String data) {

        ArrayList<String> contentList = new ArrayList<>();

        // Keeps empty fields, so "a[#][#]" gives [a, "", ""].
        String[] list = data.split("\\[#]", -1);

        for (int i = 0; i < list.length; i++) {
            contentList.add(list[i]);
        }

        return contentList;

    }

}
