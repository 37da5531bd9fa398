/*
 * Holds one static BaseQuickAdapter of Strings that any code in the process can assign and read.
 */
package com.solnelor.itesabai.solnelor.tools;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;

public class MyTools {

    public static BaseQuickAdapter<String, BaseViewHolder> mApdater;

}
