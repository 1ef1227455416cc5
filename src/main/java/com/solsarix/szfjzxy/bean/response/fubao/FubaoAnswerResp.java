/*
 * Holds the answers found for a question as a total and rows, each row pairing faqQuestion with
 * faqAnswer under an id; FubaoAnswerBean keeps a whole reply through setFubaoAnswerResp. Nothing
 * ties total to rows.size().
 */
package com.solsarix.szfjzxy.bean.response.fubao;

import java.util.List;

/**
 * The assistant's answers to a question (/a/api/irr/fag/answerList).
 */
public class FubaoAnswerResp {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * faqAnswer is kept as given, with no trimming or markup handling here.
     */
    public static class RowsBean {
        private String id;
        private String faqQuestion;
        private String faqAnswer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFaqQuestion() {
            return faqQuestion;
        }

        public void setFaqQuestion(String faqQuestion) {
            this.faqQuestion = faqQuestion;
        }

        public String getFaqAnswer() {
            return faqAnswer;
        }

        public void setFaqAnswer(String faqAnswer) {
            this.faqAnswer = faqAnswer;
        }
    }
}
