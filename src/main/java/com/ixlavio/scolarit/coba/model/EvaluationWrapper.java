package com.ixlavio.scolarit.coba.model;

/**
 * One row of an evaluation list: either a category header or a work. Not stored; the screens
 * build it from the stored Evaluation.
 */
public class EvaluationWrapper {

    /**
     * The row kind. The integer is the recycler view type: CATEGORY must stay 0, as the adapters
     * build a category widget for view type 0 only.
     */
    public enum TYPE {
        CATEGORY(0),
        WORK(1);

        private final int value;

        TYPE(int value) {
            this.value = value;
        }

        public int getAsInteger() {
            return value;
        }
    }

    private TYPE type;
    private EvaluationCategory category;
    private EvaluationWork work;

    /**
     * A CATEGORY row carries its category and a null work; a WORK row the reverse.
     */
    public EvaluationWrapper(TYPE type, EvaluationCategory category, EvaluationWork work) {
        this.type = type;
        this.category = category;
        this.work = work;
    }

    public TYPE getType() {
        return type;
    }

    public EvaluationCategory getCategory() {
        return category;
    }

    public EvaluationWork getWork() {
        return work;
    }

    @Override
    public String toString() {
        return "EvaluationWrapper{" +
                "type=" + type +
                ", category=" + category +
                ", work=" + work +
                '}';
    }
}
