/*
 * Builds the app's bottom pickers and its in-game settings panel on top of an Android activity.
 * The city pickers read a three-level list from the province.json asset through getCityJson and
 * parseData. That list goes into three index-aligned fields, which feed an OptionsPickerView, and
 * the chosen names come back through CityCallback. The sex and birthday pickers keep the current
 * choice in fields (sexInt, pickedDate, text_constellation) that their handlers update and the
 * confirm button reads. webSettingsDialog shows a full-screen PopupWindow whose menu reports an
 * index through OnClick, shares a link built by getUriShare, lists recommended games and loads
 * native ads into its containers.
 */
package com.raldador.youzi.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.BaseActivity;
import com.raldador.youzi.adapter.PopularRecommendationsAdapter;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonBean;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Baase;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class SelectorDialog {
    /**
     * Level-one picker data: options2Items[i] holds the city names of options1Items[i], and
     * options3Items[i][c] holds the area names of that city. The three lists must stay
     * index-aligned for the lookups in onOptionsSelect.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Shared ad manager instance, used for the patch ad inside the settings panel.
     */
    private FuseAdManager fuseAdManager = FuseAdManager.getInstance();

    private Dialog dialogSex;
    /**
     * Choice shown in the sex dialog: 1 for male, 0 for female, or otherwise whatever value the
     * caller passed in. The tap handlers write it and the confirm button reports it.
     */
    private int sexInt = -1;

    /**
     * Kept so that a later call to webSettingsDialog can dismiss a panel that is still showing.
     */
    private PopupWindow popupWindow;
    /**
     * Assigned when the time picker's custom layout is inflated; onTimeSelect writes the
     * constellation name into it and the confirm button reads it back.
     */
    private TextView text_constellation;
    /**
     * Last date reported by the time picker; it stays null until returnData first triggers
     * onTimeSelect.
     */
    private Date pickedDate;
    private TimePickerView pvCustomTime;//滚轮
    private OptionsPickerView pvCustomOptions;//省市滚轮

    /**
     * 自定义布局的城市选择器
     */
    public void customCitySelectDialog(BaseActivity activity, final CityCallback cityCallback) {

        // The picker passes the three wheel positions, and each name is looked up in the
        // index-aligned lists, with an empty string where a level has no entries. For example,
        // positions (2, 0, 3) give options1Items[2], options2Items[2][0] and
        // options3Items[2][0][3].
        pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String perfecture = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String province = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                String city = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                if (cityCallback != null) {
                    cityCallback.onCityCallback(perfecture, province, city);
                }
            }
        })
                .setLayoutRes(R.layout.dialog_city_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // An empty click listener makes the panel take taps itself, so touches on
                        // it are not handled as taps outside the picker.
                        v.findViewById(R.id.ll_bg).setOnClickListener(view -> {

                        });

                        //确定
                        v.findViewById(R.id.zoom_button_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel positions to
                                // onOptionsSelect before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setDividerColor(Color.TRANSPARENT)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // Loads the province data that setPicker receives below.
        getCityJson(activity);

        // When the first load gives no provinces, the asset is read once more; both branches then
        // show the picker, even if the lists are still empty.
        if (options1Items.size() == 0) {
            getCityJson(activity);
            pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvCustomOptions.show();
        } else {
            pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvCustomOptions.show();
        }
    }

    /**
     * Receives the names at the three picker levels, each one an empty string when that level has
     * no data.
     */
    public interface CityCallback {
        void onCityCallback(String perfecture, String province, String city);
    }

    /**
     * 弹出选择城市底部
     *
     * @param activity
     */
    public void CitySelectDialog(BaseActivity activity, final CityCallback cityCallback) {
        // Unlike customCitySelectDialog, this variant shows nothing at all when the asset yields
        // no provinces.
        getCityJson(activity);
        if (options1Items.size() == 0) {
            return;
        }

        // Uses the library's stock title bar with cancel and confirm texts instead of a custom
        // layout; the selection is resolved the same way as in customCitySelectDialog.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String perfecture = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String province = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                String city = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                if (cityCallback != null) {
                    cityCallback.onCityCallback(perfecture, province, city);
                }
            }
        })
                .setTitleText("城市选择")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(20)
                .setItemVisibleCount(7)//可见条目数
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();

    }

    /**
     * 查找精确到市的json
     *
     * @param activity
     */
    public void getCityJson(BaseActivity activity) {
        //读取assets目录下的province.json文件中的json数据
        String JsonData = Util.getJson(activity, "province.json");//获取assets目录下的json文件数据
        // parseData returns an empty list for unreadable JSON, in which case the loop below adds
        // nothing.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;

        // Each province appends one list of city names and one list of per-city area lists, so
        // position i in options2Items and options3Items pairs with options1Items[i].
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The areas are copied into a fresh list for each city rather than sharing the
                // bean's list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * 性别选择器
     */
    public void sexSelectDialog(BaseActivity activity, int sex, final SexCallback sexCallback) {
        // A new Dialog is created on every call and stored in dialogSex so that the confirm
        // handler can dismiss it.
        dialogSex = new Dialog(activity, R.style.common_dialog);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_selector_layout, null);
        dialogSex.setContentView(rootView);
        TextView textMale = rootView.findViewById(R.id.text_male);
        TextView textFemale = rootView.findViewById(R.id.text_female);
        textMale.setTextColor(Color.GRAY);
        textFemale.setTextColor(Color.GRAY);

        // The incoming value is kept as the result, so confirming without a tap reports the
        // caller's value unchanged, for example -1 when nothing was set.
        sexInt = sex;

        // 0 highlights female and 1 highlights male; any other value leaves both options gray.
        switch (sex) {
            case 0:
                textFemale.setTextColor(Color.BLACK);
                break;
            case 1:
                textMale.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }

        textMale.setOnClickListener(view -> {
            sexInt = 1;
            textMale.setTextColor(Color.BLACK);
            textFemale.setTextColor(Color.GRAY);
        });
        textFemale.setOnClickListener(view -> {
            sexInt = 0;
            textMale.setTextColor(Color.GRAY);
            textFemale.setTextColor(Color.BLACK);
        });

        // Dismisses the dialog first, then passes sexInt to the callback.
        rootView.findViewById(R.id.zoom_button_sure).setOnClickListener(view -> {
            dialogSex.dismiss();
            if (sexCallback != null) {
                sexCallback.onClick(sexInt);
            }
        });

        // The root view has layout params here because setContentView attached it. Its width is
        // set to the full screen width so the bottom sheet spans the display.
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        dialogSex.getWindow().setGravity(Gravity.BOTTOM);
        dialogSex.getWindow().setWindowAnimations(R.style.popupAnimation);
        dialogSex.show();
    }

    /**
     * Receives 1, 0, or the caller's initial value if the user never tapped an option.
     */
    public interface SexCallback {
        void onClick(int sex);
    }

    /**
     * 时间选择器（设置时间）
     */
    public void timeSelectDialog(BaseActivity activity, String time, DateConstellationCallback dateConstellationCallback) {
        // Starts at today, and is replaced by the date in time unless time is one of the two
        // placeholder prompts.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        if (!time.equals("设置我的生日") && !time.equals("设置我的星座")) {
            // time is read as yyyy-MM-dd. For "1995-07-14" the substrings give 1995, then 7 - 1 =
            // 6 (July, since Calendar months start at 0), then 14. A string shorter than 8
            // characters throws StringIndexOutOfBoundsException.
            selectedDate.set(Integer.valueOf(time.substring(0, 4)),
                    Integer.valueOf(time.substring(5, 7)) - 1,
                    Integer.valueOf(time.substring(8)));
        }

        Calendar startDate = Calendar.getInstance();
        // Month 1 is February under Calendar's zero-based months, so the earliest selectable date
        // is 23 February 1900.
        startDate.set(1900, 1, 23);

        // The range ends at the current moment, so future dates cannot be picked.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvCustomTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs on every returnData call: stores the date and rewrites the constellation
                // label from its month and two-digit day. For example, 14 July gives
                // getConstellation(7, "14").
                pickedDate = date;
                if (text_constellation != null) {
                    text_constellation.setText(getConstellation(Integer.valueOf(format(pickedDate, "MM")), format(pickedDate, "dd")));
                }
            }
        })
                .setDividerColor(Color.WHITE)//设置横线颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.dialog_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_bg).setOnClickListener(view -> {

                        });

                        WheelView year = v.findViewById(R.id.year);
                        WheelView month = v.findViewById(R.id.month);
                        WheelView day = v.findViewById(R.id.day);

                        // Touching the year wheel reports the current date at once and again 500
                        // ms later on the UI thread, so the constellation label follows the wheel
                        // after it has moved. Returning false leaves the touch to the wheel's own
                        // scrolling.
                        year.setOnTouchListener((v1, event) -> {
                            pvCustomTime.returnData();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                        activity.runOnUiThread(() -> pvCustomTime.returnData());
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                            return false;
                        });
                        // Same two-step refresh, applied to the month wheel.
                        month.setOnTouchListener((v12, event) -> {
                            pvCustomTime.returnData();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(500);
                                        activity.runOnUiThread(() -> pvCustomTime.returnData());
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                            return false;
                        });
                        // The day wheel refreshes when an item is selected instead of on touch.
                        day.setOnItemSelectedListener(index -> {
                            pvCustomTime.returnData();
                        });

                        text_constellation = v.findViewById(R.id.text_constellation);

                        // The callback fires only once pickedDate is set, and it receives the
                        // label text, so the reported constellation matches what was displayed.
                        v.findViewById(R.id.zoom_button_sure).setOnClickListener(v12 -> {
                            if (dateConstellationCallback != null && pickedDate != null) {
                                dateConstellationCallback.onClickCallback(pickedDate, text_constellation.getText().toString().trim());
                            }
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 30, 0, -30)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .setItemVisibleCount(7)
                .build();
        pvCustomTime.show();
        // Fills pickedDate and the constellation text from the preset date as soon as the picker
        // opens.
        pvCustomTime.returnData();

    }

    /**
     * Receives the chosen date and the constellation label text.
     */
    public interface DateConstellationCallback {
        void onClickCallback(Date date, String constellation);
    }

    /**
     * A new SimpleDateFormat is built on each call, using the default locale and time zone.
     */
    public String format(Date date) {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(date);
    }

    public String format(Date date, String format) {
        return (new SimpleDateFormat(format)).format(date);
    }

    /**
     * Reads the asset text as a JSON array and maps each element to JsonBean with Gson. Any
     * exception is printed and the beans parsed so far are returned, which is an empty list when
     * the text is not a JSON array.
     */
    private ArrayList<JsonBean> parseData(String result) {// Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // An element that is not an object makes optJSONObject return null, and the
                // exception that follows ends parsing through the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Returns yesterday's date as yyyy-MM-dd from the device clock. calendar.add rolls over month
     * and year, so on the first day of a month it gives the last day of the previous month.
     */
    String getNetTime() {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date today = calendar.getTime();
        try {
            return dateFormat.format(today);//返回前一天的日期
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps a month number and a two-digit day string to one of the twelve names in the array;
     * index 0 is the sign that starts at 3.21.
     */
    private String getConstellation(int month, String day) {
        String[] constellations = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
        // Concatenation yields month.day as a number. For example, month 10 and day "05" give
        // 10.05, which lies between 9.23 and 10.23 and selects index 6. The two-digit day from the
        // "dd" pattern is what keeps days ordered correctly within a month.
        Double constel = Double.parseDouble(month + "." + day);
        int constellationNum = -1;
        if (3.21 <= constel && 4.19 >= constel) {
            constellationNum = 0;
        } else if (4.20 <= constel && 5.20 >= constel) {
            constellationNum = 1;
        } else if (5.21 <= constel && 6.21 >= constel) {
            constellationNum = 2;
        } else if (6.22 <= constel && 7.22 >= constel) {
            constellationNum = 3;
        } else if (7.23 <= constel && 8.22 >= constel) {
            constellationNum = 4;
        } else if (8.23 <= constel && 9.22 >= constel) {
            constellationNum = 5;
        } else if (9.23 <= constel && 10.23 >= constel) {
            constellationNum = 6;
        } else if (10.24 <= constel && 11.22 >= constel) {
            constellationNum = 7;
        } else if (11.23 <= constel && 12.21 >= constel) {
            constellationNum = 8;
        } else if ((12.22 <= constel && 12.31 >= constel) || (1.01 <= constel && 1.19 >= constel)) {
            constellationNum = 9;
        } else if (1.20 <= constel && 2.18 >= constel) {
            constellationNum = 10;
        } else if (2.19 <= constel && 3.20 >= constel) {
            constellationNum = 11;
        }
        // A value outside every range falls back to index 2 instead of failing.
        if (constellationNum == -1)
            return constellations[2];
        else
            return constellations[constellationNum];
    }

    /**
     * Shows the in-game menu as a PopupWindow anchored to view: a portrait layout sliding from the
     * bottom, or a landscape layout sliding from the right. Menu taps pass an index to onclick,
     * while sharing, recommendations and ads are handled here.
     */
    public void webSettingsDialog(View view, Activity activity, Game game, List<Game> gameList, OnClick onclick) {
        if (activity == null)
            return;

        // Only one panel is kept at a time; an open one is closed before the field is overwritten.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        int orientation = activity.getResources().getConfiguration().orientation;

        // Any orientation other than portrait, including undefined, counts as landscape. From here
        // on, orientation is reused as a flag: 1 for portrait and 0 otherwise.
        boolean isLandscape = orientation != Configuration.ORIENTATION_PORTRAIT;
        if (isLandscape) {
            orientation = 0;
        } else {
            orientation = 1;
        }

        //加载布局文件
        View popupView = View.inflate(activity, orientation == 1 ? R.layout.web_settsings_dialog : R.layout.web_settsings2_dialog, null);

        // Full-size window that accepts outside touches; the frame_layout_view tap handler below
        // also dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Sets PopupWindow's private mLayoutInScreen field by reflection on API 21 and
                // later. If the field is missing or inaccessible, the error is printed and the
                // panel is shown without it.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        popupWindow.setAnimationStyle(orientation == 1 ? R.style.DialogBottomAnimation : R.style.DialogRightAnimation);

        // The activity window is dimmed to half opacity while the panel shows. The dismiss
        // listener restores full opacity on the same attributes object, so every way of dismissing
        // the panel undoes the dimming.
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.5f;
        activity.getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(() -> {
            attributes.alpha = 1.0f;
            activity.getWindow().setAttributes(attributes);
        });

        // The bottom ad appears only in portrait, and only when the stored flag is exactly "open";
        // a missing key reads as "close".
        boolean nativeAdExit = "open".equals(MMKV.defaultMMKV().decodeString("nativeAdExit", "close"));
        if (orientation == 1 && nativeAdExit) {
            showNativeADExit(activity, popupView.findViewById(R.id.adContainerGameExit));
        }

        //视图框
        popupView.findViewById(R.id.frame_layout_view).setOnClickListener(v -> popupWindow.dismiss());

        //添加到桌面
        popupView.findViewById(R.id.ll_add_desktop).setOnClickListener(v -> {
            // Each menu item dismisses the panel before calling onclick, so the caller acts with
            // the panel already closed.
            popupWindow.dismiss();
            onclick.onClick(0);
        });

        //截屏
        popupView.findViewById(R.id.ll_screenshot).setOnClickListener(v -> {
            popupWindow.dismiss();
            onclick.onClick(1);
        });

        //录屏
        popupView.findViewById(R.id.ll_screen_recording).setOnClickListener(v -> {
            popupWindow.dismiss();
            onclick.onClick(2);
        });

        ((TextView) popupView.findViewById(R.id.tv_game_circle)).setText("游戏圈");
        //游戏圈
        popupView.findViewById(R.id.ll_game_circle).setOnClickListener(v -> {
            popupWindow.dismiss();
            onclick.onClick(3);
        });

        //反馈
        popupView.findViewById(R.id.ll_feedback).setOnClickListener(v -> {
            popupWindow.dismiss();
            onclick.onClick(4);
        });

        //退出游戏
        popupView.findViewById(R.id.ll_exit_the_game).setOnClickListener(v -> {
            popupWindow.dismiss();
            onclick.onClick(5);
        });

        //分享到微信
        popupView.findViewById(R.id.ll_wx_share).setOnClickListener(v -> {
            // The four social share buttons only show a toast and leave the panel open.
            Util.toast("暂不支持分享到微信");
        });

        //分享到微信朋友圈
        popupView.findViewById(R.id.ll_wechat_moments).setOnClickListener(v -> {
            Util.toast("暂不支持分享到微信朋友圈");
        });

        //分享到QQ
        popupView.findViewById(R.id.ll_qq_share).setOnClickListener(v -> {
            Util.toast("暂不支持分享到QQ");
        });

        //分享到QQ空间
        popupView.findViewById(R.id.ll_qq_zone_share).setOnClickListener(v -> {
            Util.toast("暂不支持分享到QQ空间");
        });

        //复制链接
        popupView.findViewById(R.id.ll_copy_link).setOnClickListener(v -> {
            popupWindow.dismiss();

            // Reports an exposure event tagged with this game's id before copying, so game and
            // game.getGame() must be non-null here.
            GLLayout_Baase.operationReport(activity, "expo", "3000000079000000", String.valueOf(game.getGame().getId()));
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the link from getUriShare as plain text with the label url.
            clipboard.setPrimaryClip(ClipData.newPlainText("url", getUriShare(activity, game)));
            Util.toast("链接复制成功");
        });

        // 更多
        popupView.findViewById(R.id.ll_more).setOnClickListener(v -> {
            popupWindow.dismiss();

            GLLayout_Baase.operationReport(activity, "expo", "3000000080000000", String.valueOf(game.getGame().getId()));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Sends the same link through the system chooser as plain text.
            intent.putExtra(Intent.EXTRA_TEXT, getUriShare(activity, game));
            intent.setType("text/plain");
            activity.startActivity(Intent.createChooser(intent, "分享"));

        });

        // Four-column grid of recommended games; the adapter receives popupWindow along with the
        // list.
        RecyclerView recyclerView = popupView.findViewById(com.meishu.sdk.R.id.recycler_view);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(popupView.getContext(), 4));

        List<Game> list = new ArrayList<>();
        // Up to eight games are shown as given, while a larger list is cut down to eight distinct
        // random picks.
        if (gameList.size() <= 8) {
            recyclerView.setAdapter(new PopularRecommendationsAdapter(popupView.getContext(), popupWindow, gameList));
        } else {
            for (int index : getRandomIndexes(gameList.size())) {
                list.add(gameList.get(index));
            }
            recyclerView.setAdapter(new PopularRecommendationsAdapter(popupView.getContext(), popupWindow, list));
        }

        final FrameLayout patchAdContainer = popupView.findViewById(R.id.patchAdContainer);
        // The key is read without a default, so an absent key gives null and the ad is skipped.
        if ("open".equals(MMKV.defaultMMKV().decodeString("nativeAdGameExitDialog"))) {
            fuseAdManager.showNativeAdGameExitDialog(activity, patchAdContainer, new FuseAdManager.AdListener() {
                String sceneId = FuseAdManager.NativeAdGameExitDialog;
                // posId falls back to an empty string when no ad ids have been loaded.
                String posId = FuseAdManager.adId == null ? "" : FuseAdManager.adId.getNativeAdGameExitDialog();

                @Override
                public void onLoadSuccess(View nativeView) {
                    if (nativeView == null)
                        return;

                    // A view can have only one parent, so the ad view is detached from any earlier
                    // container first. The container is then cleared so that only this ad shows.
                    ViewGroup viewGroup = (ViewGroup) nativeView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(nativeView);
                    }
                    patchAdContainer.setVisibility(View.VISIBLE);
                    patchAdContainer.removeAllViews();
                    patchAdContainer.addView(nativeView);
                }

                @Override
                public void onAdShow() {
                    // The show, click and error callbacks report with the game id, or -1 when game
                    // is null.
                    Util.adEventReport(activity, "f", "o", game != null ? game.getGameId() : -1, sceneId, posId);
                }

                @Override
                public void onAdShow(String json) {
                    Util.adInfoReport(activity, "f", "o", game != null ? game.getGameId() : -1, json, sceneId, posId);
                }

                @Override
                public void onAdSkip() {

                }

                @Override
                public void onAdClose() {
                    // Closing the ad hides the whole container.
                    patchAdContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClick() {
                    Util.adEventReport(activity, "f", "d", game != null ? game.getGameId() : -1, sceneId, posId);
                }

                @Override
                public void onError(String message, String code) {
                    Util.adEventReport(activity, "f", "e", game != null ? game.getGameId() : -1, sceneId, posId);
                }

                @Override
                public void onError(String message, String code, String adId) {
                    Util.adErrorReport(activity, "f", "e", game != null ? game.getGameId() : -1, message, sceneId, posId);
                }
            });
        }
        //显示PopupWindow
        popupWindow.showAtLocation(view, orientation == 1 ? Gravity.BOTTOM : Gravity.RIGHT, 0, 0);
    }

    /**
     * Loads the bottom native ad into the portrait layout's container. It follows the same
     * detach-and-replace steps as the panel's patch ad, but always reports -1 as the game id and
     * clears the container on close instead of hiding it.
     */
    private void showNativeADExit(Activity activity, FrameLayout view) {
        FuseAdManager.getInstance().showNativeADExitGameBottom(activity, view, new FuseAdManager.AdListener() {
            String sceneId = FuseAdManager.GameQuitFlow;
            String posId = FuseAdManager.adId == null ? "" : FuseAdManager.adId.getNativeAdDialogBottom();

            @Override
            public void onLoadSuccess(View nativeView) {
                if (nativeView == null)
                    return;

                ViewGroup viewGroup = (ViewGroup) nativeView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(nativeView);
                }
                view.removeAllViews();
                view.addView(nativeView);
                // bringToFront raises the container above its siblings so the ad is not covered.
                view.bringToFront();
            }

            @Override
            public void onAdShow() {
                Util.adEventReport(activity, "f", "o", -1, sceneId, posId);
            }

            @Override
            public void onAdShow(String json) {
                Util.adInfoReport(activity, "f", "o", -1, json, sceneId, posId);
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
                if (view != null) {
                    view.removeAllViews();
                }
            }

            @Override
            public void onAdClick() {
                Util.adEventReport(activity, "f", "d", -1, sceneId, posId);
            }

            @Override
            public void onError(String message, String code) {
                Util.adEventReport(activity, "f", "e", -1, sceneId, posId);
            }

            @Override
            public void onError(String message, String code, String adId) {
                Util.adErrorReport(activity, "f", "e", -1, message, sceneId, posId);
            }
        });
    }

    /**
     * Draws random indexes, each found by truncating Math.random() times num - 1, until the set
     * holds eight distinct ones. Duplicates are absorbed by the set, so the loop finishes only
     * when at least eight distinct values are reachable; the caller relies on this by calling it
     * only for lists of more than eight games.
     */
    public HashSet<Integer> getRandomIndexes(int num) {
        HashSet<Integer> indexes = new HashSet<>();
        int minNum = 0;
        int maxNum = num - 1;
        do {
            indexes.add((int) (minNum + Math.random() * (maxNum - minNum)));
        } while (indexes.size() != 8);

        return indexes;
    }

    /**
     * Builds the share link from the app's package name, the game id and a device id. The device
     * id is the stored umid when non-empty, otherwise MyApplication.getDID().
     */
    private String getUriShare(Activity activity, Game game) {
        String umid = MMKV.defaultMMKV().decodeString("umid", "");
        String did = TextUtils.isEmpty(umid) ? MyApplication.getDID() : umid;

        return "http://share.example/ss/cdn/f6fcfdcc0bfd30e88d72d0aef6e1f31e/index.html?sid=347&packageName="
                + activity.getPackageName() + "&gameId=" + game.getGame().getId() + "&did=" + did
                + "&um_from_appkey=YOUR_UMENG_APP_KEY";
    }

    /**
     * Title templates for sharing the app; %s takes the app label, and entry i pairs with
     * shareAppDetail[i].
     */
    private final String shareAppTitle[] = {
            "「%s」简直宝藏App，里面超多好玩的免费小游戏~",
            "「%s」里面超多好玩的免费小游戏，强烈推荐！",
            "「%s」可以免费玩超多游戏，我只告诉你哦~",
            "「%s」里面超多免费的全网爆火小游戏~"};

    private final String shareAppDetail[] = {
            "里面还有超多好玩的免费小游戏，强烈推荐！",
            "简直宝藏App，里面超多好玩的小游戏~",
            "里面超多免费的全网爆火小游戏~",
            "免费玩超多游戏，我只告诉你哦~"};

    /**
     * Title templates for sharing a game; %s takes the game name, and entry i pairs with
     * shareGameDetail[i].
     */
    private final String shareGameTitle[] = {
            "%s太好玩了，快来一起玩吧~",
            "强烈推荐%s，好玩到停不下来！",
            "%s，现在超火的小游戏！",
            "我在玩%s快来和我一起玩吧！"};

    private final String shareGameDetail[] = {
            "这个App里面还有超多好玩的免费小游戏，强烈推荐！",
            "发现一个宝藏App，里面超多好玩的小游戏~",
            "这个App里面超多免费的全网爆火小游戏~",
            "这个App可以免费玩超多游戏，我只告诉你哦~"};

    /**
     * Builds a web share of the getUriShare link with a random title and matching description. It
     * is a game share with the round icon when the game id is zero or more, otherwise an app share
     * with the application label and icon.
     */
    private ShareAction getShareAction(Activity activity, Game game) {
        String uriShare = getUriShare(activity, game);
        UMWeb umWeb = new UMWeb(uriShare);
        UMImage thumb = null;
        String shareText = "";
        if (game.getGame().getId() >= 0) {
            Random random = new Random();
            // One random index picks both title and description, so each title array must be as
            // long as its detail array.
            int i = random.nextInt(shareGameTitle.length);
            //url
            thumb = new UMImage(activity, "http://cdn.example/" + game.getGame().getRoundIcon());
            umWeb.setTitle(String.format(shareGameTitle[i], game.getGame().getName()));//标题
            umWeb.setThumb(thumb);  //缩略图
            umWeb.setDescription(shareGameDetail[i]);//描述
            shareText = String.format(shareGameTitle[i], game.getGame().getName())
                    + "\n" + uriShare;
        } else {
            //随机获取一条文字
            Random random = new Random();
            int i = random.nextInt(shareAppTitle.length);
            int appName = R.string.app_name;
            int icon = R.drawable.appicon;

            if (activity instanceof Activity) {
                // The label and icon come from the application's own info, replacing the resource
                // ids set above.
                appName = activity.getApplication().getApplicationInfo().labelRes;
                icon = activity.getApplication().getApplicationInfo().icon;
            }
            //icon
            thumb = new UMImage(activity, icon);

            umWeb.setTitle(String.format(shareAppTitle[i], activity.getResources().getString(appName)));//标题
            umWeb.setThumb(thumb);  //缩略图
            umWeb.setDescription(shareAppDetail[i]);//描述
            shareText = String.format(shareAppTitle[i], activity.getResources().getString(appName))
                    + "\n" + uriShare;
        }

        // The listener shows a toast for success or failure, and on failure may request storage
        // permissions.
        return new ShareAction(activity).withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Util.d(this, "shareError" + throwable.getMessage());
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
                        // When the message contains this code, both storage permissions are
                        // requested if either one is missing. The result reaches the activity's
                        // permission callback with request code 9527.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("2004")) {//没有SD卡权限

                            boolean isPermissionRequest = false;
                            if (ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                isPermissionRequest = true;
                            }
                            if (isPermissionRequest) {
                                Util.d(this, "checkPermission：not all permission allowed,start requestPermissions");
                                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(activity, permissions, 9527);
                            }
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
    }

    /**
     * Index sent by webSettingsDialog's menu: 0 add to desktop, 1 screenshot, 2 screen recording,
     * 3 game circle, 4 feedback, 5 exit game.
     */
    public interface OnClick {
        void onClick(int index);
    }
}
