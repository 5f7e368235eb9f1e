/*
 * Maps an XML response holding one row of up to 28 optional Base64-encoded text parts, exposing
 * each part decoded plus list views built from two of them. Simple XML fills rows/row once. Each
 * outer getter forwards to the row, which decodes its raw field on every call, so nothing is
 * cached. Part5 feeds the two slider lists and getSliderInfo; part6 feeds the category list and
 * getCategoryInfo. The list methods split the decoded text with Splitter.split and pass the pieces
 * to DataBinder.
 */
package tr.brirovex.clubpera.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.clubpera.manager.api.DataBinder;
import tr.brirovex.clubpera.manager.api.model.Category;
import tr.brirovex.clubpera.manager.api.model.MainScreen;
import tr.brirovex.clubpera.manager.api.model.MainScreenNo;
import tr.brirovex.clubpera.util.Base64;
import tr.brirovex.clubpera.util.Splitter;

@Root(name = "response", strict = false)
public class InitScrResponse {
    @Element(name = "rows")
    private Rows rows;

    /**
     * Forwards to the nested row and returns decoded part1, or an empty string when part1 was
     * absent or empty; the same pattern holds for every getPartN below.
     */
    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public String getPart3() {
        return rows.row.getPart3();
    }

    public String getPart4() {
        return rows.row.getPart4();
    }

    /**
     * Decoded slider text, the same value getSliderInfo returns and the one both slider lists
     * split.
     */
    public String getPart5() {
        return rows.row.getPart5();
    }

    /**
     * Decoded category text, the same value getCategoryInfo returns and getCategoryList splits.
     */
    public String getPart6() {
        return rows.row.getPart6();
    }

    /**
     * Parts 1 to 4 and 7 to 28 are read in this class only through their own forwarding getters;
     * no list or info method uses them.
     */
    public String getPart7() {
        return rows.row.getPart7();
    }

    public String getPart8() {
        return rows.row.getPart8();
    }

    public String getPart9() {
        return rows.row.getPart9();
    }

    public String getPart10() {
        return rows.row.getPart10();
    }

    public String getPart11() {
        return rows.row.getPart11();
    }

    public String getPart12() {
        return rows.row.getPart12();
    }

    public String getPart13() {
        return rows.row.getPart13();
    }

    public String getPart14() {
        return rows.row.getPart14();
    }

    public String getPart15() {
        return rows.row.getPart15();
    }

    public String getPart16() {
        return rows.row.getPart16();
    }

    public String getPart17() {
        return rows.row.getPart17();
    }

    public String getPart18() {
        return rows.row.getPart18();
    }

    public String getPart19() {
        return rows.row.getPart19();
    }

    public String getPart20() {
        return rows.row.getPart20();
    }

    public String getPart21() {
        return rows.row.getPart21();
    }

    public String getPart22() {
        return rows.row.getPart22();
    }

    public String getPart23() {
        return rows.row.getPart23();
    }

    public String getPart24() {
        return rows.row.getPart24();
    }

    public String getPart25() {
        return rows.row.getPart25();
    }

    public String getPart26() {
        return rows.row.getPart26();
    }

    public String getPart27() {
        return rows.row.getPart27();
    }

    /**
     * Highest-numbered part. Adding a part29 would need a field and getter in Row plus a
     * forwarding getter here, all three following the same empty check and decode.
     */
    public String getPart28() {
        return rows.row.getPart28();
    }

    //region List Get Methods

    public List<Category> getCategoryList() {
        // Decodes part6 and splits it. If part6 was missing, Splitter.split receives an empty
        // string, and what list that produces depends on Splitter and DataBinder.
        String category = this.getPart6();
        return DataBinder.bindCategoryList(Splitter.split(category));
    }

    /**
     * Decodes part5 and binds the split pieces as MainScreen items.
     */
    public List<MainScreen> getSliderList() {
        String mainScreen = this.getPart5();
        return DataBinder.bindSliderList(Splitter.split(mainScreen));
    }

    /**
     * Splits the same decoded part5 as getSliderList but binds it through bindSliderList1 into
     * MainScreenNo items, so both lists come from one payload. Each call decodes part5 again, so
     * calling both methods decodes it twice.
     */
    public List<MainScreenNo> getSliderList1() {
        String mainScreen = this.getPart5();
        return DataBinder.bindSliderList1(Splitter.split(mainScreen));
    }

    //endregion

    //region Other Methods

    public String getCategoryInfo() {
        // Returns the undivided decoded part6, the same text getCategoryList splits into
        // categories.
        return this.getPart6();
    }

    /**
     * Returns the undivided decoded part5, the same text both slider list methods split.
     */
    public String getSliderInfo() {
        return this.getPart5();
    }

    //endregion

    @Root(name = "rows", strict = false)
    static class Rows {
        /**
         * Required like rows: a rows element with no row child fails parsing, so the outer getters
         * can reach row directly.
         */
        @Element(name = "row")
        private Row row;

        /**
         * strict = false lets the parser skip child elements other than part1 to part28 instead of
         * rejecting the whole response.
         */
        @Root(name = "row", strict = false)
        static class Row {
            /**
             * Each partN field holds the raw Base64 text exactly as received. Because of required
             * = false, a missing element leaves the field null rather than failing the parse.
             */
            @Element(required = false)
            private String part1;
            @Element(required = false)
            private String part2;
            @Element(required = false)
            private String part3;
            @Element(required = false)
            private String part4;
            /**
             * Raw slider payload, decoded only by getPart5.
             */
            @Element(required = false)
            private String part5;
            /**
             * Raw category payload, decoded only by getPart6.
             */
            @Element(required = false)
            private String part6;
            @Element(required = false)
            private String part7;
            @Element(required = false)
            private String part8;
            @Element(required = false)
            private String part9;
            @Element(required = false)
            private String part10;
            @Element(required = false)
            private String part11;
            @Element(required = false)
            private String part12;
            @Element(required = false)
            private String part13;
            @Element(required = false)
            private String part14;
            @Element(required = false)
            private String part15;
            @Element(required = false)
            private String part16;
            @Element(required = false)
            private String part17;
            @Element(required = false)
            private String part18;
            @Element(required = false)
            private String part19;
            @Element(required = false)
            private String part20;
            @Element(required = false)
            private String part21;
            @Element(required = false)
            private String part22;
            @Element(required = false)
            private String part23;
            @Element(required = false)
            private String part24;
            @Element(required = false)
            private String part25;
            @Element(required = false)
            private String part26;
            @Element(required = false)
            private String part27;
            @Element(required = false)
            private String part28;

            /**
             * Every getter in Row applies the same rule. Null or zero-length raw text returns an
             * empty string without calling Base64.decode; otherwise the decoded text is returned.
             * For example, an absent part1 gives an empty string, and a present one is decoded
             * again on each call.
             */
            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }

            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                }
                return Base64.decode(part3);
            }

            public String getPart4() {
                if (TextUtils.isEmpty(part4)) {
                    return "";
                }
                return Base64.decode(part4);
            }

            /**
             * Part5 is read by both slider lists and by getSliderInfo.
             */
            public String getPart5() {
                if (TextUtils.isEmpty(part5)) {
                    return "";
                }
                return Base64.decode(part5);
            }

            /**
             * Source for getCategoryList and getCategoryInfo; when this returns an empty string,
             * both of them see an empty string too.
             */
            public String getPart6() {
                if (TextUtils.isEmpty(part6)) {
                    return "";
                }
                return Base64.decode(part6);
            }

            public String getPart7() {
                if (TextUtils.isEmpty(part7)) {
                    return "";
                }
                return Base64.decode(part7);
            }

            public String getPart8() {
                if (TextUtils.isEmpty(part8)) {
                    return "";
                }
                return Base64.decode(part8);
            }

            public String getPart9() {
                if (TextUtils.isEmpty(part9)) {
                    return "";
                }
                return Base64.decode(part9);
            }

            public String getPart10() {
                if (TextUtils.isEmpty(part10)) {
                    return "";
                }
                return Base64.decode(part10);
            }

            public String getPart11() {
                if (TextUtils.isEmpty(part11)) {
                    return "";
                }
                return Base64.decode(part11);
            }

            public String getPart12() {
                if (TextUtils.isEmpty(part12)) {
                    return "";
                }
                return Base64.decode(part12);
            }

            public String getPart13() {
                if (TextUtils.isEmpty(part13)) {
                    return "";
                }
                return Base64.decode(part13);
            }

            public String getPart14() {
                if (TextUtils.isEmpty(part14)) {
                    return "";
                }
                return Base64.decode(part14);
            }

            public String getPart15() {
                if (TextUtils.isEmpty(part15)) {
                    return "";
                }
                return Base64.decode(part15);
            }

            public String getPart16() {
                if (TextUtils.isEmpty(part16)) {
                    return "";
                }
                return Base64.decode(part16);
            }

            public String getPart17() {
                if (TextUtils.isEmpty(part17)) {
                    return "";
                }
                return Base64.decode(part17);
            }

            public String getPart18() {
                if (TextUtils.isEmpty(part18)) {
                    return "";
                }
                return Base64.decode(part18);
            }

            public String getPart19() {
                if (TextUtils.isEmpty(part19)) {
                    return "";
                }
                return Base64.decode(part19);
            }

            public String getPart20() {
                if (TextUtils.isEmpty(part20)) {
                    return "";
                }
                return Base64.decode(part20);
            }

            public String getPart21() {
                if (TextUtils.isEmpty(part21)) {
                    return "";
                }
                return Base64.decode(part21);
            }

            public String getPart22() {
                if (TextUtils.isEmpty(part22)) {
                    return "";
                }
                return Base64.decode(part22);
            }

            public String getPart23() {
                if (TextUtils.isEmpty(part23)) {
                    return "";
                }
                return Base64.decode(part23);
            }

            public String getPart24() {
                if (TextUtils.isEmpty(part24)) {
                    return "";
                }
                return Base64.decode(part24);
            }

            public String getPart25() {
                if (TextUtils.isEmpty(part25)) {
                    return "";
                }
                return Base64.decode(part25);
            }

            public String getPart26() {
                if (TextUtils.isEmpty(part26)) {
                    return "";
                }
                return Base64.decode(part26);
            }

            public String getPart27() {
                if (TextUtils.isEmpty(part27)) {
                    return "";
                }
                return Base64.decode(part27);
            }

            /**
             * Like the other 27 getters, this never returns null: an absent part28 becomes an
             * empty string.
             */
            public String getPart28() {
                if (TextUtils.isEmpty(part28)) {
                    return "";
                }
                return Base64.decode(part28);
            }


        }
    }
}
