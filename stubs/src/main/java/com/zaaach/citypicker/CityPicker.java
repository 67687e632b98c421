/*
 * Stand-in for the CityPicker library: opens a full-screen city list over the activity, built in
 * code: a search field (matching the name or the pinyin) and a list with the located city, the hot
 * cities and all cities by pinyin initial. A tap on a city calls onPick and closes the list; the
 * cancel button or the back key calls onCancel. The list holds the municipalities, the provincial
 * capitals and other large cities.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CityPicker {

    private static final String TAG = "CityPicker";

    private static final String CITIES = "北京,北京,beijing;上海,上海,shanghai;天津,天津,tianjin;重庆,重庆,chongqing;"
            + "石家庄,河北,shijiazhuang;太原,山西,taiyuan;呼和浩特,内蒙古,huhehaote;沈阳,辽宁,shenyang;大连,辽宁,dalian;"
            + "长春,吉林,changchun;哈尔滨,黑龙江,haerbin;南京,江苏,nanjing;苏州,江苏,suzhou;无锡,江苏,wuxi;"
            + "杭州,浙江,hangzhou;宁波,浙江,ningbo;温州,浙江,wenzhou;合肥,安徽,hefei;福州,福建,fuzhou;厦门,福建,xiamen;"
            + "南昌,江西,nanchang;济南,山东,jinan;青岛,山东,qingdao;郑州,河南,zhengzhou;武汉,湖北,wuhan;长沙,湖南,changsha;"
            + "广州,广东,guangzhou;深圳,广东,shenzhen;东莞,广东,dongguan;佛山,广东,foshan;珠海,广东,zhuhai;"
            + "南宁,广西,nanning;桂林,广西,guilin;海口,海南,haikou;三亚,海南,sanya;成都,四川,chengdu;贵阳,贵州,guiyang;"
            + "昆明,云南,kunming;拉萨,西藏,lasa;西安,陕西,xian;兰州,甘肃,lanzhou;西宁,青海,xining;银川,宁夏,yinchuan;"
            + "乌鲁木齐,新疆,wulumuqi;香港,香港,xianggang;澳门,澳门,aomen;台北,台湾,taibei";

    private final FragmentManager fragmentManager;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    /** The city shown as located; null shows that locating is under way. */
    public CityPicker setLocatedCity(@Nullable LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    /** The hot cities shown at the top; null shows a default set, an empty list none. */
    public CityPicker setHotCities(@Nullable List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old instanceof DialogFragment) ((DialogFragment) old).dismissAllowingStateLoss();
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Parses the fixed list built into this class every time the list is filled. CityPicker reads
     * its cities from a database bundled in its assets.
     */
    static List<City> allCities() {
        List<City> cities = new ArrayList<>();
        for (String entry : CITIES.split(";")) {
            String[] parts = entry.split(",");
            cities.add(new City(parts[0], parts[1], parts[2], null));
        }
        Collections.sort(cities, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        return cities;
    }

    private static final class Row {
        final String text;
        final City city;
        final boolean header;

        Row(String text, City city, boolean header) {
            this.text = text;
            this.city = city;
            this.header = header;
        }

        @NonNull
        @Override
        public String toString() {
            return text;
        }
    }

    public static class PickerDialog extends DialogFragment {

        CityPicker picker;
        private boolean picked;
        private ArrayAdapter<Row> adapter;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
            if (picker == null) dismissAllowingStateLoss(); // recreated without its listener
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            Window window = dialog == null ? null : dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (picker != null && picker.enableAnimation) window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            Context context = requireContext();
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);
            // Builds only a search bar and one list. There is no letter index bar beside the list
            // for jumping to a pinyin section, as CityPicker's own layout has.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(padding, padding / 2, 0, padding / 2);
            EditText search = new EditText(context);
            search.setHint("输入城市名或拼音");
            search.setSingleLine();
            bar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setPadding(padding, padding, padding, padding);
            cancel.setOnClickListener(v -> dismiss());
            bar.addView(cancel);
            root.addView(bar);

            ListView list = new ListView(context);
            adapter = new ArrayAdapter<Row>(context, android.R.layout.simple_list_item_1, new ArrayList<Row>()) {
                @NonNull
                @Override
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    Row row = getItem(position);
                    boolean header = row != null && row.header;
                    view.setBackgroundColor(header ? 0xFFF4F4F4 : Color.WHITE);
                    view.setTextColor(header ? Color.GRAY : Color.BLACK);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, header ? 13 : 16);
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    Row row = getItem(position);
                    return row != null && !row.header;
                }
            };
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                Row row = adapter.getItem(position);
                if (row == null || picker == null) return;
                if (row.city == null) {
                    if (picker.onPickListener != null) picker.onPickListener.onLocate();
                    return;
                }
                picked = true;
                if (picker.onPickListener != null) picker.onPickListener.onPick(position, row.city);
                dismiss();
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    fill(s.toString().trim());
                }
            });
            fill("");
            return root;
        }

        private void fill(String query) {
            if (picker == null) return;
            List<Row> rows = new ArrayList<>();
            List<City> all = allCities();
            if (query.isEmpty()) {
                rows.add(new Row("定位城市", null, true));
                rows.add(new Row(picker.locatedCity == null ? "正在定位…" : picker.locatedCity.getName(), picker.locatedCity, false));
                List<? extends City> hot = picker.hotCities;
                if (hot == null) {
                    List<City> defaults = new ArrayList<>();
                    for (City c : all) if ("北京上海广州深圳杭州成都".contains(c.getName())) defaults.add(c);
                    hot = defaults;
                }
                if (!hot.isEmpty()) {
                    rows.add(new Row("热门城市", null, true));
                    for (City c : hot) rows.add(new Row(c.getName(), c, false));
                }
                String section = null;
                for (City c : all) {
                    if (!c.getSection().equals(section)) {
                        section = c.getSection();
                        rows.add(new Row(section, null, true));
                    }
                    rows.add(new Row(c.getName(), c, false));
                }
            } else {
                String q = query.toLowerCase(Locale.ROOT);
                for (City c : all) {
                    if (c.getName().contains(query) || c.getPinyin().startsWith(q)) rows.add(new Row(c.getName(), c, false));
                }
                if (rows.isEmpty()) rows.add(new Row("没有找到“" + query + "”", null, true));
            }
            adapter.clear();
            adapter.addAll(rows);
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            if (!picked && picker != null && picker.onPickListener != null) picker.onPickListener.onCancel();
        }
    }
}
