package com.daltedor.yixiuge.appdomain.bean;

/**
 * The result of a guess. GuessBean only stores and returns it.
 */
public class GuessResult {
}
