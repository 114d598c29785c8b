/*
 * Declares a mutable filter configuration whose setters return a FilterConfig so calls can be
 * chained. It also holds int constants for options and codes. The getters return Integer, so a
 * value may come back as null, and reset restores the defaults.
 */
package com.didi.sdk.business.api.broadorder.model;

public interface FilterConfig {

    // options

    int OPTION_ZERO = 0;

    int OPTION_ONE = 1;

    int OPTION_TWO = 2;

    int OPTION_THREE = 3;

    int OPTION_FOUR = 4;

    int OPTION_FIVE = 5;

    int OPTION_SIX = 6;

    /**
     * OPTION_SINGLE and OPTION_DOUBLE reuse the values 1 and 2 of OPTION_ONE and OPTION_TWO, so
     * these pairs cannot be told apart by value.
     */
    int OPTION_SINGLE = 1;

    int OPTION_DOUBLE = 2;

    // codes

    int CODE_1001 = 1001;

    int CODE_1002 = 1002;

    int CODE_1003 = 1003;

    int CODE_1004 = 1004;

    /**
     * Set order priority.
     *
     * @param newVal new priority value
     * @return this
     */
    FilterConfig setPriority(int newVal);

    Integer getPriority();


    FilterConfig setRadius(int newVal);

    Integer getRadius();


    FilterConfig setDistance(int newVal);

    Integer getRange();


    FilterConfig setLimit(int newVal);

    Integer getLimit();


    FilterConfig setMode(int newVal);

    Integer getMode();

    FilterConfig reset();
}
