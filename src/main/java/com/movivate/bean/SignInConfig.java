/*
 * Holds sign-in result data: a day count and a reward. The test expects 1 day after the first
 * sign-in.
 */
package com.movivate.bean;

public class SignInConfig {
    public int days;
    public int reward;
}
