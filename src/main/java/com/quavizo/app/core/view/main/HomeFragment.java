package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;

/**
 * The browse-mode page: shows the template's preview picture (view_pic) of the app to a user who
 * turned down the privacy policy.
 */
public class HomeFragment extends BaseFragment {

    public static HomeFragment newInstance(String viewPic) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("view_pic", viewPic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        ImageView viewPicImage = (ImageView) findViewById(R.id.iv_view_pic);
        String viewPic = getArguments() == null ? null : getArguments().getString("view_pic");
        Glide.with(this).load(viewPic).into(viewPicImage);
    }
}
