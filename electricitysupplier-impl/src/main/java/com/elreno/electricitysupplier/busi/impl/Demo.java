/*
 * Builds a sample reply whose result holds an HTML spec table and a brand name, groups the table
 * into a map from section heading to name/value pairs, and prints that map. jsoup parses the HTML
 * fragment. Each row with a th starts a new section, and each two-cell row adds its first cell as
 * the key and its second cell as the value in the current section's map. The program takes no
 * arguments and does nothing beyond printing.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Demo {
    public static void main(String args[]) {
        JSONObject jsonObject = new JSONObject();
        JSONObject resultObject = new JSONObject();
        resultObject.put("jdParam", "<table cellpadding=\\\"0\\\" cellspacing=\\\"1\\\" width=\\\"100%\\\" border=\\\"0\\\" class=\\\"Ptable\\\">\\n" +
            "                        <tr><th class=\\\"tdTitle\\\" colspan=\\\"2\\\">主体</th><tr>\\n" +
            "                                                    <tr><td class=\\\"tdTitle\\\">品牌</td><td>理光</td></tr>\\n" +
            "                                                                              <tr><td class=\\\"tdTitle\\\">系列</td><td>sp 110c</td></tr>\\n" +
            "                                                                              <tr><td class=\\\"tdTitle\\\">型号</td><td>sp 110c</td></tr>\\n" +
            "                                                                              <tr><td class=\\\"tdTitle\\\">支数</td><td>sp 110c1</td></tr>\\n" +
            "                                                                    <tr><th class=\\\"tdTitle\\\" colspan=\\\"2\\\">规格</th><tr>\\n" +
            "                                                    <tr><td class=\\\"tdTitle\\\">颜色</td><td>黑色</td></tr>\\n" +
            "                                                                              <tr><td class=\\\"tdTitle\\\">打印量</td><td>2000</td></tr>\\n" +
            "                                                                              <tr><td class=\\\"tdTitle\\\">适用机型</td><td>SP111</td></tr>\\n" +
            "                                                       </table>\\n  ");
        resultObject.put("brandName", "理光（Ricoh）");
        jsonObject.put("success", true);
        jsonObject.put("result", resultObject);
        if ((Boolean) jsonObject.get("success")) {
            JSONObject singleResult = (JSONObject) jsonObject.get("result");
            // Maps each heading, such as 主体 or 规格, to its own map of cell pairs.
            Map<String, Object> paramMap = new HashMap<>();
            if (singleResult.containsKey("jdParam") && singleResult.get("jdParam") != null) {
                String html = String.valueOf(singleResult.get("jdParam"));
                // Parsed as a body fragment, so jsoup supplies the html and body wrapper around
                // the table.
                Document doc = Jsoup.parseBodyFragment(html);
                Elements trs = doc.select("table").select("tr");
                Map<String, String> subParamMap = new HashMap<>();
                String subParamHead = null;
                for (int i = 0; i < trs.size(); i++) {
                    // 取首个表头作为分组名
                    if (trs.get(i).select("th") != null && subParamHead == null) {
                        subParamHead = trs.get(i).select("th").get(0).text();
                    }
                    // The null check is always true and i never equals size inside the loop, so
                    // once a heading exists this runs on every row. It re-puts the current map
                    // under the current heading, and a th row then opens a new heading and map.
                    // For example, 主体 first points to the initial map, and the next row replaces
                    // that with the new map that receives 品牌 through 支数.
                    if ((trs.get(i).select("th") != null && subParamHead != null) || i == trs.size()) {
                        paramMap.put(subParamHead, subParamMap);
                        if (trs.get(i).select("th").size() != 0) {
                            subParamHead = trs.get(i).select("th").get(0).text();
                            subParamMap = new HashMap<>();
                        }
                    }
                    Elements tds = trs.get(i).select("td");
                    // Only two-cell rows count, and a repeated name within one section keeps its
                    // last value.
                    if (tds.size() == 2) {
                        subParamMap.put(tds.get(0).text(), tds.get(1).text());
                    }
                }
            }
            // HashMap keeps no set order, so sections and entries may print in any order.
            System.out.println("paramMap:" + paramMap);
        }
    }
}
