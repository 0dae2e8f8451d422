/*
 * Holds turntable result data: a list of item labels and a chance count.
 */
package com.movivate.bean;

import java.util.List;

public class TurntableConfig {
    public List<String> items;
    public int chances;
}
