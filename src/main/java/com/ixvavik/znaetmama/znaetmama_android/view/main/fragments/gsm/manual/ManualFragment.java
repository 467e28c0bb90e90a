/*
 * Shows one page of an illustrated manual. onCreateView inflates the fragment_manual layout, then
 * onViewCreated reads a page position and a manual value from the fragment arguments. It fills two
 * text views, a text block and an image for that page. The manual value picks between GSM content
 * and pay content only for positions 0 to 2; positions 3 and 4 have pay content only. Callers must
 * set both arguments before the view is created.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.manual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.config.ManualType;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import java.util.List;

public class ManualFragment extends BaseFragment {

    /**
     * Argument key for the zero-based page index; onViewCreated handles 0 through 4.
     */
    public static final String PARAM_ITEM_POSITION = "position";
    /**
     * Argument key for the manual value, compared with ManualType.GSM.getValue(); any other value
     * selects the pay content.
     */
    public static final String PARAM_MANUAL = "manual";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<Object> getModules() {
        return null;
    }

    /**
     * Runs after onCreateView, so view is the inflated fragment_manual layout and findViewById can
     * find its four views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        TextView tvMainText = (TextView) view.findViewById(R.id.tvMainText);
        TextView tvSecondaryText = (TextView) view.findViewById(R.id.tvSecondaryText);
        LinearLayout vText = (LinearLayout) view.findViewById(R.id.vText);
        ImageView ivManualImage = (ImageView) view.findViewById(R.id.ivManualImage);

        // Bundle.getInt returns 0 for an absent key, so a missing position falls back to page 0
        // and a missing manual to value 0.
        Bundle args = getArguments();
        int position = args.getInt(PARAM_ITEM_POSITION);
        int manual = args.getInt(PARAM_MANUAL);

        // Each case sets the visibility of the views it uses, because pages hide different views.
        // A position outside 0 to 4 matches no case and leaves the layout as inflated.
        switch (position) {
            case 0:
                // Only the GSM first page hides the main text and shows the vText block; every
                // other page hides vText.
                tvSecondaryText.setVisibility(View.VISIBLE);
                if(manual == ManualType.GSM.getValue()) {
                    tvMainText.setVisibility(View.GONE);
                    tvSecondaryText.setText(R.string.fragment_manual_gsm_location);
                    vText.setVisibility(View.VISIBLE);
                    ivManualImage.setImageResource(R.mipmap.manual_gsm_1);
                } else {
                    tvMainText.setVisibility(View.VISIBLE);
                    tvMainText.setText(R.string.fragment_manual_pay_people);
                    tvSecondaryText.setText(R.string.fragment_manual_pay_people_2);
                    ivManualImage.setImageResource(R.mipmap.manual_pay_1);
                    vText.setVisibility(View.GONE);
                }
                break;
            case 1:
                tvSecondaryText.setVisibility(View.VISIBLE);
                tvMainText.setVisibility(View.VISIBLE);
                if(manual == ManualType.GSM.getValue()) {
                    tvMainText.setText(R.string.fragment_manual_work_easy);
                    tvSecondaryText.setText(R.string.fragment_manual_add_number);
                    ivManualImage.setImageResource(R.mipmap.manual_gsm_2);
                } else {
                    tvMainText.setText(R.string.fragment_manual_pay_geo_zones);
                    tvSecondaryText.setText(R.string.fragment_manual_pay_geo_zones_2);
                    ivManualImage.setImageResource(R.mipmap.manual_pay_2);
                }
                vText.setVisibility(View.GONE);
                break;
            case 2:
                tvMainText.setVisibility(View.VISIBLE);
                if(manual == ManualType.GSM.getValue()) {
                    tvSecondaryText.setVisibility(View.VISIBLE);
                    tvMainText.setText(R.string.fragment_manual_make_query);
                    tvSecondaryText.setText(R.string.fragment_manual_see_point);
                    ivManualImage.setImageResource(R.mipmap.manual_gsm_3);
                } else {
                    tvMainText.setText(R.string.fragment_manual_pay_not_advertising);
                    tvSecondaryText.setVisibility(View.GONE);
                    ivManualImage.setImageResource(R.mipmap.manual_pay_3);
                }
                vText.setVisibility(View.GONE);
                break;
            // Positions 3 and 4 never check the manual value, so they show pay content even when
            // manual equals the GSM value.
            case 3:
                tvMainText.setVisibility(View.VISIBLE);
                tvMainText.setText(R.string.fragment_manual_pay_history);
                tvSecondaryText.setVisibility(View.GONE);
                ivManualImage.setImageResource(R.mipmap.manual_pay_4);
                vText.setVisibility(View.GONE);
                break;
            case 4:
                tvMainText.setVisibility(View.VISIBLE);
                tvMainText.setText(R.string.fragment_manual_pay_battery);
                tvSecondaryText.setVisibility(View.VISIBLE);
                tvSecondaryText.setText(R.string.fragment_manual_pay_battery_text);
                ivManualImage.setImageResource(R.mipmap.manual_pay_5);
                vText.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_manual, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
