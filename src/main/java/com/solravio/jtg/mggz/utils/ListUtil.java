package com.solravio.jtg.mggz.utils;

import java.util.List;

/**
 * 集合工具类
 */

public class ListUtil {

    /**
     * 判断集合是否不为空
     * @param list 集合
     * @return 为空返回false，不为空返回true
     *
     */
    public static boolean isNotEmpty(List list) {
        // Null and empty lists both return false.
        return !(list == null || list.isEmpty());
    }


}
