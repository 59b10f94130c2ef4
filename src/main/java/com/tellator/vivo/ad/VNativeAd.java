/*
 * Loads one vivo native ad and draws it in a full-window panel that is inflated over the host
 * Activity's decor view. initVAd must run first, because it sets the Activity, the ad container
 * and the background panel that every later step reads. requestVAd then starts a load, and the SDK
 * calls back into nativeAdListener. On success the listener clears the container and passes each
 * response to showVAd, which picks a layout from the material mode. Each show method inflates its
 * own VivoNativeAdContainer, makes the background visible, fills in title, images and logo, wires
 * a close button that hides the background and empties the container, attaches the view and
 * registers it with the SDK.
 */
package com.tellator.vivo.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellator.vivo.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.util.DensityUtils;

import java.util.List;

/**
 * Exposed only through the single shared INSTANCE, so every caller works on the same Activity,
 * container and listener state.
 */
public class VNativeAd {

    private static final VNativeAd INSTANCE = new VNativeAd();

    public static final String TAG = "---原生自渲染";

    /**
     * Set by initVAd; every inflater, Picasso call and dp conversion below reads it, so any call
     * made before init fails on null.
     */
    private Activity mActivity;

    /**
     * Holds what inflate returns. Because a non-null root is passed, inflate attaches the layout
     * and returns that root, so this ends up as the decor view itself.
     */
    private View mView;

    private VivoNativeAd vivoNativeAd;

    /**
     * Rebuilt on every requestVAd call. The builder and the built params are kept only as fields
     * and are not read again here.
     */
    private NativeAdParams.Builder builder;

    private NativeAdParams adParams;

    /**
     * Replaced with a fresh LayoutParams on each createLogoLayout call, so it only ever refers to
     * the most recently built logo placement.
     */
    private FrameLayout.LayoutParams mLogoLayout = null;

    /**
     * Refers to the last info panel built by addFiveElement and is overwritten on the next
     * large-image ad of type 2.
     */
    private LinearLayout mFiveLayout = null;

    /**
     * Shared across calls. showVideo overwrites it with either the vertical or the horizontal
     * player found in the newly inflated layout.
     */
    private NativeVideoView videoView;

    /**
     * Parent for every rendered ad. Each close button calls removeAllViews on it, which removes
     * all ads shown, not only the one closed.
     */
    private LinearLayout llContainer;

    /**
     * Last list delivered by onADLoaded. It is only read inside that callback.
     */
    private List<NativeResponse> nativeResponseList;

    /**
     * Dimming panel behind the ads. Shown when any layout is rendered, and hidden on load failure,
     * video error or close.
     */
    private FrameLayout backgroundView;

    /**
     * 获取单例
     *
     * @return VNativeAd
     */
    public static VNativeAd getVNativeAd() {
        // Created eagerly during class initialisation. No Activity is bound until initVAd is
        // called.
        return INSTANCE;
    }

    /**
     * 初始化
     *
     * @param activity Activity
     */
    public void initVAd(Activity activity) {
        Log.e(TAG, "初始化");
        this.mActivity = activity;
        // Looks the layout up by name at run time. If no layout has that name, getIdentifier
        // returns 0 and inflate throws.
        this.mView = LayoutInflater.from(this.mActivity).inflate(getLayoutResourceId("activity_native", activity), getDecorView(activity));
        this.llContainer = this.mView.findViewById(R.id.ll_container);
        this.backgroundView = this.mView.findViewById(R.id.native_background);
        // Starts hidden, so nothing covers the Activity until an ad is actually rendered.
        this.backgroundView.setVisibility(View.GONE);
    }

    /**
     * 请求 loaded
     * 广告id
     *
     * @param adId String
     */
    public void requestVAd(String adId) {
        Log.e(TAG, "请求");
        this.builder = new NativeAdParams.Builder(adId);
        // Requests a single ad. onADLoaded still loops over whatever list arrives.
        builder.setAdCount(1);
        builder.setUsePrivacyAndPermission(false);
        adParams = builder.build();
        // Passes the shared listener, so results from every request flow through the same
        // callbacks and the same container.
        vivoNativeAd = new VivoNativeAd(mActivity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }

    /**
     * show
     */
    public void showVAd(NativeResponse nativeResponse) {
        // A null response is ignored silently, and so is any material mode not listed below;
        // nothing is drawn in either case.
        if (nativeResponse != null) {
            Log.e(TAG, "展示" + nativeResponse.getMaterialMode());
            // Mode 1 gives the three-image layout, 2 and 6 the large image, 3 the small image, 4
            // and 5 video (5 picks the vertical player), and -1 the text-and-icon layout.
            switch (nativeResponse.getMaterialMode()) {
                case 1:
                    Log.e(TAG, "组图样式");
                    showMultiImageAd(nativeResponse, llContainer);
                    break;
                case 2:
                case 6:
                    Log.e(TAG, "大图样式");
                    showLargeImageAd(nativeResponse, llContainer);
                    break;
                case 3:
                    Log.e(TAG, "小图样式");
                    showTinyImageAd(nativeResponse, llContainer);
                    break;
                case 4:
                case 5:
                    Log.e(TAG, "原生视频");
                    showVideo(nativeResponse, llContainer);
                    break;
                case -1:
                    Log.e(TAG, "无法识别样式");
                    showNoneImageAd(nativeResponse, llContainer);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Field initialiser, so it exists before any request. All four callbacks run against the
     * shared container and background fields.
     */
    private NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            Log.e(TAG, "广告加载成功");
            nativeResponseList = list;
            // A null or empty list leaves earlier content and background state as they were.
            if (nativeResponseList != null && nativeResponseList.size() > 0) {
                // Clears the previous ads before drawing the new ones, so repeated requests do not
                // stack.
                llContainer.removeAllViews();
                for (NativeResponse adData : nativeResponseList) {
                    Log.e(TAG, "原生视频" + list);
                    showVAd(adData);
                }
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.e(TAG, "广告加载失败" + adError);
            // Only the background is hidden. Any ad views already in the container stay in place.
            backgroundView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            Log.e(TAG, "广告被点击" + nativeResponse);
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            Log.e(TAG, "广告展示");
        }
    };

    private void showVideo(NativeResponse nativeResponse, ViewGroup viewGroup) {
        // Inflated with a null parent, so the layout params from the XML root are not applied
        // until addView attaches it.
        VivoNativeAdContainer videoContainer = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_video, null);

        // 5 为竖屏视频
        if (nativeResponse.getMaterialMode() == 5) {
            Log.e(TAG, "竖屏视频");
            videoView = videoContainer.findViewById(R.id.nvv_video_vertical);
        } else {
            Log.e(TAG, "横屏视频");
            videoView = videoContainer.findViewById(R.id.nvv_video);
        }

        // Only the chosen player is made visible. The other player keeps whatever visibility the
        // layout gives it.
        backgroundView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        Button btnInstall = videoContainer.findViewById(R.id.btn_install_video);
        TextView tvTitle = videoContainer.findViewById(R.id.tv_title_video);
        Button close = videoContainer.findViewById(R.id.native_video_close);

        tvTitle.setText(nativeResponse.getTitle());
        renderAdLogoAndTag(nativeResponse, videoContainer);
        viewGroup.addView(videoContainer);
        // The privacy and logo placements are bound before registerView. The privacy params place
        // it 75dp down at top-left, and the logo params place it 10dp in from the top-left.
        nativeResponse.bindPrivacyView(createPrivacyLayout());
        nativeResponse.bindLogoView(createLogoLayout());
        // Hands the container, the install button and the player to the SDK after the container is
        // attached to the hierarchy.
        nativeResponse.registerView(videoContainer, btnInstall, videoView);
        // Playback is started before the media listener is set, so any event fired during start is
        // not logged by that listener.
        videoView.start();
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoCached() {
                Log.e(TAG, "视频缓存");
            }

            @Override
            public void onVideoStart() {
                Log.e(TAG, "视频开始");
            }

            @Override
            public void onVideoPlay() {
                Log.e(TAG, "视频开始播放");
            }

            @Override
            public void onVideoPause() {
                Log.e(TAG, "视频暂停");
            }

            @Override
            public void onVideoCompletion() {
                Log.e(TAG, "视频播放完成");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.e(TAG, "视频错误" + vivoAdError);
                // A playback error hides the dimming background but leaves the video container in
                // place.
                backgroundView.setVisibility(View.GONE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundView.setVisibility(View.GONE);
                // Empties the whole shared container, not just this video's view.
                viewGroup.removeAllViews();
            }
        });
    }

    /**
     * Builds new params on every call. 75dp becomes 75 times the screen density in pixels, as
     * converted by the SDK's DensityUtils.
     */
    private FrameLayout.LayoutParams createPrivacyLayout() {
        FrameLayout.LayoutParams privacyParam =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParam.topMargin = DensityUtils.dp2px(mActivity, 75);
        privacyParam.gravity = Gravity.TOP | Gravity.LEFT;
        return privacyParam;
    }

    private FrameLayout.LayoutParams createLogoLayout() {
        mLogoLayout =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        mLogoLayout.topMargin = DensityUtils.dp2px(mActivity, 10);
        mLogoLayout.leftMargin = DensityUtils.dp2px(mActivity, 10);
        mLogoLayout.gravity = Gravity.TOP | Gravity.LEFT;
        return mLogoLayout;
    }

    /**
     * Three equal images in a row. Their size depends on the row's measured width, so the sizing
     * waits for the first layout pass.
     */
    private void showMultiImageAd(final NativeResponse nativeResponse, final ViewGroup viewGroup) {
        final VivoNativeAdContainer multiContainer = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_multi_image, null);
        final LinearLayout llImage = multiContainer.findViewById(R.id.ll_multi_image);
        final ImageView ivImage = multiContainer.findViewById(R.id.iv_image);
        final ImageView ivImage1 = multiContainer.findViewById(R.id.iv_image1);
        final ImageView ivImage2 = multiContainer.findViewById(R.id.iv_image2);
        LinearLayout llInfoLayout = multiContainer.findViewById(R.id.ll_app_info);
        TextView tvTitle = multiContainer.findViewById(R.id.tv_app_title);
        Button btnInstall = multiContainer.findViewById(R.id.btn_install);
        Button close = multiContainer.findViewById(R.id.close_multi);
        backgroundView.setVisibility(View.VISIBLE);

        // Measured widths are zero until the container is attached and laid out, which happens
        // after the addView further down.
        multiContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removes itself first so that later layout passes do not resize the images
                    // again. The older method name is needed below API 16.
                    multiContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    multiContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int[] imgDimensions = nativeResponse.getImgDimensions();
                int width = imgDimensions[0];
                int height = imgDimensions[1];
                int padding = dp2px(mActivity, 2);
                // Splits the row width, minus a 2dp gap, into three. For example, 1000px wide at
                // density 3 gives (1000 − 6) / 3 = 331px.
                int imgWidth = (llImage.getMeasuredWidth() - padding) / 3;
                // Keeps the source aspect ratio. A 480×320 source at 331px wide gives round(331 /
                // 480 × 320) = 221px high. A source width of 0 makes the float division
                // non-finite.
                int imgHeight = Math.round((float) imgWidth / width * height);

                LinearLayout.LayoutParams ivImageParams = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                ivImageParams.width = imgWidth;
                ivImageParams.height = imgHeight;
                ivImage.setLayoutParams(ivImageParams);

                LinearLayout.LayoutParams ivImageParams1 = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                ivImageParams1.width = imgWidth;
                ivImageParams1.height = imgHeight;
                ivImage1.setLayoutParams(ivImageParams1);

                LinearLayout.LayoutParams ivImageParams2 = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                ivImageParams2.width = imgWidth;
                ivImageParams2.height = imgHeight;
                ivImage2.setLayoutParams(ivImageParams2);

                //使用Picasso将图片URL资源加载到Imageview上
                try {
                    // If fewer than three URLs exist, get throws and the catch below logs it.
                    // Loads already started for earlier images still complete.
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(1)).noFade().into(ivImage1);
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(2)).noFade().into(ivImage2);
                } catch (Exception e) {
                    Log.e(TAG, "没有三张图片");
                }
            }
        });

        // Type 1 hides the whole app-info row. Type 8 keeps the title but hides the install
        // button, and every other type styles the button by app status.
        if (nativeResponse.getAdType() == 1) {
            llInfoLayout.setVisibility(View.GONE);
        } else {
            tvTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(nativeResponse, btnInstall);
            }
        }
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards button taps to the container, so they take the same click path as
                // tapping the ad itself.
                multiContainer.performClick();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundView.setVisibility(View.GONE);
                viewGroup.removeAllViews();
            }
        });
        renderAdLogoAndTag(nativeResponse, multiContainer);
        viewGroup.addView(multiContainer);
        // Registered with no separate action view, after attachment, the same order every show
        // method uses.
        nativeResponse.registerView(multiContainer, null);
    }

    /**
     * Converts dp to pixels using the Activity's display metrics and truncates toward zero. For
     * example, 2dp at density 2.75 is 5.5, which becomes 5.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Status 1 gets the open style, 0 gets the install style, and any other value falls to the
     * detail style. Only the background changes; the button text is left as the layout sets it.
     */
    private void setButton(NativeResponse ad, Button install) {
        switch (ad.getAPPStatus()) {
            case 1:
                install.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            case 0:
                install.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            default:
                install.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * Tries sources in order: a bitmap from the SDK, then a mark image URL loaded through Picasso,
     * then text. Exactly one of the logo image and the text view is left visible.
     */
    private void renderAdLogoAndTag(NativeResponse ad, View view) {
        ImageView ivLogo = view.findViewById(R.id.iv_ad_mark_logo);
        TextView tvText = view.findViewById(R.id.tv_ad_mark_text);

        if (ad.getAdLogo() != null) {
            ivLogo.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            ivLogo.setImageBitmap(ad.getAdLogo());
        } else if (!TextUtils.isEmpty(ad.getAdMarkUrl())) {
            ivLogo.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            Picasso.with(mActivity).load(ad.getAdMarkUrl()).into(ivLogo);
        } else {
            String text;
            if (!TextUtils.isEmpty(ad.getAdMarkText())) {
                text = ad.getAdMarkText();
            } else {
                // Text falls back from mark text to the ad tag, then to a fixed built-in label, so
                // the text view is never left empty.
                text = !TextUtils.isEmpty(ad.getAdTag()) ? ad.getAdTag() : "广告";
            }
            tvText.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            tvText.setText(text);
        }
    }

    /**
     * Single wide image whose height follows the source aspect ratio once the container has been
     * measured.
     */
    private void showLargeImageAd(final NativeResponse nativeResponse, final ViewGroup viewGroup) {
        final VivoNativeAdContainer largeContainer = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_large_image, null);

        final ImageView ivImage = largeContainer.findViewById(R.id.iv_image_large);
        ImageView ivIcon = largeContainer.findViewById(R.id.iv_icon_large);
        LinearLayout llInfo = largeContainer.findViewById(R.id.ll_app_info_large);
        TextView tvTitle = largeContainer.findViewById(R.id.tv_app_title_large);
        Button btnInstall = largeContainer.findViewById(R.id.btn_install_large);
        Button close = largeContainer.findViewById(R.id.close_large);
        TextView pTitle = largeContainer.findViewById(R.id.tv_title_large);
        RelativeLayout ivContainer = largeContainer.findViewById(R.id.iv_Container);

        largeContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    largeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    largeContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int[] imgDimensions = nativeResponse.getImgDimensions();
                int width = imgDimensions[0];
                int height = imgDimensions[1];
                // Only the height is changed; the width stays as laid out. A 1080px-wide view for
                // a 1280×720 source gives round(1080 / 1280 × 720) = 608px.
                int imgHeight = Math.round((float) ivImage.getMeasuredWidth() / width * height);

                RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                rlLayoutParams.height = imgHeight;
                ivImage.setLayoutParams(rlLayoutParams);
                // An empty URL list leaves the view resized but without an image. A null list is
                // not checked here.
                if (!nativeResponse.getImgUrl().isEmpty()) {
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                }
            }
        });
        backgroundView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(mActivity).load(nativeResponse.getIconUrl()).into(ivIcon);
        }
        // Type 1 hides the info row and moves the title into the separate title view. Other types
        // hide that view and put the title in the info row.
        if (nativeResponse.getAdType() == 1) {
            llInfo.setVisibility(View.GONE);
            pTitle.setText(nativeResponse.getTitle());
        } else {
            pTitle.setVisibility(View.GONE);
            tvTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == 8) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(nativeResponse, btnInstall);
            }
        }
        // Only type 2 gets a bound privacy view and the extra two-line version and developer panel
        // over the image.
        if (nativeResponse.getAdType() == 2) {
            nativeResponse.bindPrivacyView(createPrivacyLayout());
            addFiveElement(nativeResponse, ivContainer);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundView.setVisibility(View.GONE);
                viewGroup.removeAllViews();
            }
        });
        renderAdLogoAndTag(nativeResponse, largeContainer);
        viewGroup.addView(largeContainer);
        // The logo placement is bound after attachment but before registerView, matching the order
        // used in showVideo.
        nativeResponse.bindLogoView(createLogoLayout());
        nativeResponse.registerView(largeContainer, btnInstall);
    }

    /**
     * Builds a vertical two-line white-text panel and places it 35dp down and 10dp in. When no
     * info object is present, the lines are added empty.
     */
    private void addFiveElement(NativeResponse nativeResponse, ViewGroup viewGroup) {
        mFiveLayout = new LinearLayout(mActivity);
        mFiveLayout.setOrientation(LinearLayout.VERTICAL);
        TextView versionText = new TextView(mActivity);
        versionText.setTextColor(Color.WHITE);
        TextView authorNameText = new TextView(mActivity);
        authorNameText.setTextColor(Color.WHITE);
        mFiveLayout.addView(versionText);
        mFiveLayout.addView(authorNameText);
        if (nativeResponse != null && nativeResponse.getAppMiitInfo() != null) {
            AppElement appElement = nativeResponse.getAppMiitInfo();
            // The line is the name, "V" plus the version name, then the size divided by 1024 with
            // an "MB" suffix.
            versionText.setText(appElement.getName() + " V" + appElement.getVersionName() + " " + appElement.getSize() / 1024 + "MB");
            authorNameText.setText(appElement.getDeveloper());
        }
        FrameLayout.LayoutParams fiveParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fiveParam.topMargin = dp2px(mActivity, 35);
        fiveParam.leftMargin = dp2px(mActivity, 10);
        fiveParam.gravity = Gravity.TOP | Gravity.LEFT;
        // The target is the image's RelativeLayout, but the params are FrameLayout params, so
        // RelativeLayout treats them only as margin params and the gravity setting has no effect
        // there.
        viewGroup.addView(mFiveLayout, fiveParam);
    }

    /**
     * Small image plus title. There is no measurement step, so the image size comes from the
     * layout file alone.
     */
    private void showTinyImageAd(final NativeResponse ad, final ViewGroup viewGroup) {
        final VivoNativeAdContainer tinyContainer = (VivoNativeAdContainer) LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_stream_tiny_image, null);
        ImageView ivImage = tinyContainer.findViewById(R.id.iv_image);
        TextView tvTitle = tinyContainer.findViewById(R.id.tv_title);
        Button close = tinyContainer.findViewById(R.id.close_tiny);
        backgroundView.setVisibility(View.VISIBLE);

        // Checks for a null list, an empty list and a null first entry before loading, so missing
        // images simply leave the view blank.
        if (ad.getImgUrl() != null && ad.getImgUrl().size() > 0 && ad.getImgUrl().get(0) != null) {
            Picasso.with(mActivity).load(ad.getImgUrl().get(0)).into(ivImage);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundView.setVisibility(View.GONE);
                viewGroup.removeAllViews();
            }
        });

        tvTitle.setText(ad.getTitle());
        renderAdLogoAndTag(ad, tinyContainer);
        viewGroup.addView(tinyContainer);
        // Registered with both optional views null, so no separate action or media view is handed
        // to the SDK.
        ad.registerView(tinyContainer, null, null);
    }

    /**
     * Used when the material mode is not recognised. It shows the title, description and icon
     * only, with no main image.
     */
    private void showNoneImageAd(final NativeResponse nativeResponse, final ViewGroup viewGroup) {
        final VivoNativeAdContainer noImageContainer = (VivoNativeAdContainer) LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_stream_no_image, null);
        ImageView ivIcon = noImageContainer.findViewById(R.id.iv_icon);
        TextView tvTitle = noImageContainer.findViewById(R.id.tv_title);
        TextView tvDesc = noImageContainer.findViewById(R.id.tv_desc);
        Button close = noImageContainer.findViewById(R.id.close_no);
        backgroundView.setVisibility(View.VISIBLE);

        tvTitle.setText(nativeResponse.getTitle());
        // Description is shown only by this layout; the other layouts never read it.
        tvDesc.setText(nativeResponse.getDesc());

        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(mActivity).load(nativeResponse.getIconUrl()).into(ivIcon);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundView.setVisibility(View.GONE);
                viewGroup.removeAllViews();
            }
        });

        renderAdLogoAndTag(nativeResponse, noImageContainer);
        viewGroup.addView(noImageContainer);
        // Same registration as the small-image layout: container only, both optional views null.
        nativeResponse.registerView(noImageContainer, null, null);
    }

    /**
     * close
     */
    public void closeVAd() {
        // Only writes a log entry. Views and the background are not touched.
        Log.e(TAG, "关闭");
    }

    /**
     * destroy
     */
    public void destroyVAd() {
        // Only writes a log entry. The SDK ad object and the Activity reference are kept.
        Log.e(TAG, "销毁");
    }

    /**
     * 获取布局文件id
     *
     * @param name     String
     * @param activity Activity
     * @return int id
     */
    private int getLayoutResourceId(String name, Activity activity) {
        // Resolves a resource by name, in the host package, at run time. Returns 0 when the name
        // is absent.
        return activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
    }

    /**
     * 获取Activity的最外层View
     *
     * @param activity Activity
     * @return ViewGroup viewGroup
     */
    private ViewGroup getDecorView(Activity activity) {
        // The window's top-level view, used as the inflate root so the ad panel covers the whole
        // window, including areas outside the content view.
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
