package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

/**
 * How many of the logged days were clear, out of the total.
 */
public class ClearDays {

    @c_2(a = "clear")
    private int clear;

    @c_2(a = "total")
    private int total;

    public int getClear() {
        return clear;
    }

    public int getTotal() {
        return total;
    }
}
