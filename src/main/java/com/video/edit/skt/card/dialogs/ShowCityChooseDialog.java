/*
 * Region picker: three linked wheels for province, city and district, from a small built-in list
 * of regions. On OK the callback gets the three names in that order; it is called through the
 * given handler so the caller's views can be touched.
 */
package com.video.edit.skt.card.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state; each call to show parses the region list again and builds a new dialog.
 */
public class ShowCityChooseDialog {
    public interface CallBack {
        void chooseData(List<String> keys);
    }

    /** province:city=district,district;city=...|province:... */
    private static final String REGIONS =
            "北京市:北京市=东城区,西城区,朝阳区,海淀区,丰台区,石景山区,通州区,大兴区,昌平区,顺义区"
            + "|上海市:上海市=黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,浦东新区,闵行区,宝山区"
            + "|天津市:天津市=和平区,河东区,河西区,南开区,河北区,红桥区,滨海新区"
            + "|重庆市:重庆市=渝中区,江北区,南岸区,沙坪坝区,九龙坡区,渝北区"
            + "|广东省:广州市=越秀区,荔湾区,海珠区,天河区,白云区,番禺区;深圳市=福田区,罗湖区,南山区,宝安区,龙岗区,龙华区"
            + ";东莞市=莞城街道,南城街道,东城街道;佛山市=禅城区,南海区,顺德区"
            + "|浙江省:杭州市=上城区,拱墅区,西湖区,滨江区,萧山区,余杭区;宁波市=海曙区,江北区,鄞州区;温州市=鹿城区,龙湾区,瓯海区"
            + "|江苏省:南京市=玄武区,秦淮区,建邺区,鼓楼区,栖霞区;苏州市=姑苏区,虎丘区,吴中区,相城区,吴江区;无锡市=梁溪区,滨湖区,新吴区"
            + "|四川省:成都市=锦江区,青羊区,金牛区,武侯区,成华区,高新区;绵阳市=涪城区,游仙区"
            + "|湖北省:武汉市=江岸区,江汉区,硚口区,汉阳区,武昌区,洪山区;宜昌市=西陵区,伍家岗区"
            + "|山东省:济南市=历下区,市中区,槐荫区,天桥区;青岛市=市南区,市北区,黄岛区,崂山区"
            + "|河南省:郑州市=中原区,二七区,金水区,管城回族区;洛阳市=老城区,西工区,涧西区"
            + "|福建省:福州市=鼓楼区,台江区,仓山区,晋安区;厦门市=思明区,湖里区,集美区,海沧区";

    /**
     * The three lists run in parallel: provinces[p], cities[p][c] and districts[p][c][d], so the
     * picker values index straight into them.
     */
    public void show(Activity activity, Handler handler, CallBack callBack) {
        List<String> provinces = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> districts = new ArrayList<>();
        // The pipe is escaped because split takes a regex, where a bare "|" matches the empty
        // string and would split between every character.
        for (String p : REGIONS.split("\\|")) {
            // With a limit of 2, only the first colon splits the entry; any entry without ":" (or
            // a city without "=") throws ArrayIndexOutOfBoundsException here.
            String[] pc = p.split(":", 2);
            provinces.add(pc[0]);
            List<String> cs = new ArrayList<>();
            List<List<String>> ds = new ArrayList<>();
            for (String c : pc[1].split(";")) {
                String[] cd = c.split("=", 2);
                cs.add(cd[0]);
                ds.add(Arrays.asList(cd[1].split(",")));
            }
            cities.add(cs);
            districts.add(ds);
        }
        NumberPicker province = new NumberPicker(activity);
        NumberPicker city = new NumberPicker(activity);
        NumberPicker district = new NumberPicker(activity);
        // Start on the first province, its first city, and that city's districts.
        fill(province, provinces);
        fill(city, cities.get(0));
        fill(district, districts.get(0).get(0));
        // Moving the province refills both lower wheels, and fill resets them to 0, e.g. picking
        // Guangdong shows its four cities and then the districts of the first one, Guangzhou.
        province.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(city, cities.get(newVal));
            fill(district, districts.get(newVal).get(0));
        });
        city.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(district, districts.get(province.getValue()).get(newVal)));
        LinearLayout root = new LinearLayout(activity);
        root.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        root.addView(province, lp);
        // Each picker gets its own copy of the zero-width, weight-1 params, so the three columns
        // share the width equally.
        root.addView(city, new LinearLayout.LayoutParams(lp));
        root.addView(district, new LinearLayout.LayoutParams(lp));
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The indices are read at OK time and stay in range because every refill
                    // resets the lower wheels to valid positions.
                    int p = province.getValue();
                    int c = city.getValue();
                    List<String> keys = new ArrayList<>();
                    keys.add(provinces.get(p));
                    keys.add(cities.get(p).get(c));
                    keys.add(districts.get(p).get(c).get(district.getValue()));
                    Runnable deliver = () -> callBack.chooseData(keys);
                    // With no handler the callback runs directly on the thread of the click.
                    if (handler != null) handler.post(deliver);
                    else deliver.run();
                })
                .show();
    }

    private static void fill(NumberPicker picker, List<String> values) {
        // Clearing the displayed values first stops NumberPicker from indexing the old, shorter
        // array when the range grows, e.g. from 7 districts to 10.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The list must not be empty; an empty list gives a max of -1, below the min of 0.
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(0);
        // Wrapping is off, so the wheel stops at the first and last names.
        picker.setWrapSelectorWheel(false);
    }
}
