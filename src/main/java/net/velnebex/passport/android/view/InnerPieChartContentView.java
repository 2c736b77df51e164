/*
 * Fills the center of a pie chart with the current mile count and the next-stage text. The
 * constructor inflates the layout, applies a font from the assets and picks a smaller next-stage
 * text size on short screens. setAccount and setCurrentMile fill the two texts and blank the
 * values when the app state marks miles as hidden. setViewSize sizes the inner area and places the
 * labels at fractions of its diameter.
 */
package net.velnebex.passport.android.view;

import app.handler3.PassportUtils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Account;

public class InnerPieChartContentView extends FrameLayout {

    public int viewSize;

    public InnerPieChartContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout editor preview, so the asset and screen lookups below
        // run only on a device.
        if(isInEditMode()){
            return;
        }

        // inflate
        LayoutInflater.from(context).inflate(R.layout.view_inner_pie_chart_content, this, true);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "MUJI FONT Light.otf");
        ((TextView)findViewById(R.id.view_inner_pie_chart_content_current_mile_value)).setTypeface(typeface);
        ((TextView)findViewById(R.id.view_inner_pie_chart_content_next_stage_mile)).setTypeface(typeface);

        Point point = PassportUtils.getScreenSize(getContext());
        // Screens 1280 pixels tall or less get 12dip next-stage text; taller ones get 14dip.
        if(point.y<=1280){
            ((TextView)findViewById(R.id.view_inner_pie_chart_content_next_stage_mile)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }else{
            ((TextView)findViewById(R.id.view_inner_pie_chart_content_next_stage_mile)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    public View getInnerContentArea(){
        return findViewById(R.id.view_inner_pie_chart_content_root);
    }

    public void setAccount(Account account) {
        setNextStageMile(account);
    }

    // 次のステージまでのマイル数を表示
    private void setNextStageMile(Account account){
        // Stays empty when miles are hidden, so the label is cleared instead of keeping old text.
        String text = "";

        if (!MujiApplication.appState.mileHidden) {
            String nextStageString = account.getNextStageString(getContext());

            text = nextStageString;
        }

        ((TextView)findViewById(R.id.view_inner_pie_chart_content_next_stage_mile)).setText(text);
    }

    ////////////////////////
    // public method
    ////////////////////////

    // 円グラフの中心に表示するマイル数を設定する
    public void setCurrentMile(long currentMile){
        Point point = PassportUtils.getScreenSize(getContext());
        int size = 0;

        // Longer numbers get smaller text: 12345 (5 characters) uses 36, 1234567 (7) uses 27, and
        // anything over 10 characters uses 17. A minus sign counts as a character.
        if(String.valueOf(currentMile).length()<=5){
            size = 36;
        }else if(String.valueOf(currentMile).length()<=6){
            size = 32;
        }else if(String.valueOf(currentMile).length()<=7){
            size = 27;
        }else if(String.valueOf(currentMile).length()<=8){
            size = 24;
        }else if(String.valueOf(currentMile).length()<=9){
            size = 21;
        }else if(String.valueOf(currentMile).length()<=10){
            size = 19;
        }else{
            size = 17;
        }

        TextView textView = ((TextView)findViewById(R.id.view_inner_pie_chart_content_current_mile_value));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
        // Converts the dip size to pixels, e.g. 36 at density 2.0 gives 72.
        int value = (int) (size * getContext().getResources().getDisplayMetrics().density);

        // When miles are hidden a fixed string replaces the number; otherwise the number is
        // formatted into the resource pattern with the app's locale.
        String s =MujiApplication.appState.mileHidden ?getContext().getString(R.string.home_page_passport_mile_point_over_bk) : String.format(PassportUtils.getLocale(), getContext().getString(R.string.home_page_passport_mile_point), currentMile);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        PassportUtils.appendSizedText(spannableStringBuilder, s, value, true);
        ((TextView)findViewById(R.id.view_inner_pie_chart_content_current_mile_value)).setText(spannableStringBuilder);
    }

    /**
     * 表示するViewの直径
     */
    public void setViewSize(int size){
        viewSize = size;
        // The layout params are changed in place and take effect at the next layout pass.
        getInnerContentArea().getLayoutParams().width = size;
        getInnerContentArea().getLayoutParams().height = size;
        // Offsets scale with the diameter: at 400 pixels the stage label moves down 96 and the
        // next-stage text 248.
        findViewById(R.id.innerPieChartStageLabel).setTranslationY(viewSize*0.24f);
        findViewById(R.id.view_inner_pie_chart_content_next_stage_mile).setTranslationY(viewSize*0.62f);
    }
}
