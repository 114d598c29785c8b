/*
 * Integer result codes for network request responses, shared as interface constants.
 */
package com.peltelin.driver.sixtyfiveebdlobev;

/**
 * 网络请求返回结果码的定义
 */
public interface ResultCodes {

    int CODE_110002 = 110002;
    int CODE_15000 = 15000;
    int CODE_13004 = 13004;
    int CODE_13021 = 13021;
    int CODE_13059 = 13059;

}
