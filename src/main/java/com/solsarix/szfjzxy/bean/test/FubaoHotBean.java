/*
 * Holds one page of hot questions. total is the count for the whole result and is not derived from
 * rows, each of which pairs a question with its answer under an id.
 */
package com.solsarix.szfjzxy.bean.test;

import java.util.List;

/**
 * Hot questions of the assistant tab (/a/api/irr/fag/list).
 */
public class FubaoHotBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String faqQuestion;
        private String faqAnswer;

        public String getId() {
            return id;
        }

        public String getFaqQuestion() {
            return faqQuestion;
        }

        public String getFaqAnswer() {
            return faqAnswer;
        }
    }
}
