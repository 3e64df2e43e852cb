/*
 * Serializable data holder for a list of options. Each option pairs a question string with a list
 * of answers, and each answer carries a content string and a proportion string. It has only
 * getters and setters; nothing is validated, and lists that are never set stay null.
 */
package com.raldador.ttwd.entity;

import java.io.Serializable;
import java.util.List;

public class Decisions implements Serializable{

    private List<OptionsBean> Options;

    public List<OptionsBean> getOptions() {
        return Options;
    }

    /**
     * The given list reference is stored as is, so later changes to it by the caller show through
     * getOptions.
     */
    public void setOptions(List<OptionsBean> Options) {
        this.Options = Options;
    }

    public static class OptionsBean {

        private String Question;
        private List<AnswersBean> Answers;

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public List<AnswersBean> getAnswers() {
            return Answers;
        }

        public void setAnswers(List<AnswersBean> Answers) {
            this.Answers = Answers;
        }

        public static class AnswersBean {

            private String content;
            /**
             * Proportion is kept as a String, so any numeric use needs the caller to parse it.
             */
            private String proportion;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }
        }
    }
}
