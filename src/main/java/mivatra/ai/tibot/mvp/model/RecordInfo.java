package mivatra.ai.tibot.mvp.model;

/**
 * Value object carrying thirteen record attributes, all set in one constructor call. No method
 * writes them afterwards, so each instance stays fixed once built.
 */
public class RecordInfo  {
    private double score;
    private String name;
    private String date;
    private String summary;
    private int count;
    private String note;
    private int level;
    private String label;
    private int rank;
    private String code;
    private int total;
    private String description;
    private int index;

    // Constructor

    public RecordInfo(double score, String name, String date, String summary,
                      int count, String note, int level, String label,
                      int rank, String code, int total, String description, int index) {
        // Arguments are stored strictly by position, and neighbouring parameters often share a
        // type: count, level, rank, total and index are all int. Passing two of them in swapped
        // order still compiles and silently mixes up the fields.
        this.score = score;
        this.name = name;
        this.date = date;
        this.summary = summary;
        this.count = count;
        this.note = note;
        this.level = level;
        this.label = label;
        this.rank = rank;
        this.code = code;
        this.total = total;
        this.description = description;
        this.index = index;
    }

    /**
     * Getters return the stored values as given, with no copying or formatting.
     */
    public String getDate() {
        return date;
    }
    public String getSummary() {
        return summary;
    }

    public int getCount() {
        return count;
    }

    public String getNote() {
        return note;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public String getDescription() { return description; }

    public int getIndex() { return index; }

}
