package app.calendar.core;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.velrobex.yunocalendar.activity.FullScreenImageActivity;
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import app.calendar.analytics.AnalyticsLogger;
import app.calendar.text.PlainText;
import app.calendar.text.StringResourceText;
import app.web.WebLinkOpener;

/**
 * Two-argument handler. Kind 0 acts on a tapped MoreInfo entry; any other kind is a composable
 * body taking the composer and change bits.
 */
public final class MoreInfoClickHandler extends Cg.o_2 implements Bg.n_2 {
    public final int kind;
    public final Main2Activity activity;

    public MoreInfoClickHandler(Main2Activity main2Activity, int i) {
        super(2);
        this.kind = i;
        this.activity = main2Activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                MoreInfo moreInfo = (MoreInfo) p0;
                String languageCode = (String) p1;
                Cg.m_2.f(moreInfo, "moreInfo");
                Cg.m_2.f(languageCode, "languageCode");
                String titleEn;
                // Only ms, zh and fr have their own titles; any other code falls back to English.
                if (Uh.j_2.G0(languageCode, "ms")) {
                    titleEn = moreInfo.getTitleMs();
                } else if (Uh.j_2.G0(languageCode, "zh")) {
                    titleEn = moreInfo.getTitleZh();
                } else if (Uh.j_2.G0(languageCode, "fr")) {
                    titleEn = moreInfo.getTitleFr();
                } else {
                    titleEn = moreInfo.getTitleEn();
                }

                // Analytics always logs the English title, so the event label is the same whatever
                // the display language.
                String link = moreInfo.getTitleEn();
                Cg.m_2.e(link, "getTitleEn(...)");
                Main2Activity main2Activity = this.activity;
                AnalyticsLogger.logEvent(main2Activity, "More Info Pressed", link);
                // An entry with a type opens content and shows no dialog, and an unrecognised type
                // does nothing. An entry without a type shows its localized title in a text
                // dialog.
                if (moreInfo.getType() != null) {
                    String moreInfoType = moreInfo.getType();
                    if (Cg.m_2.a(moreInfoType, "pdf")) {
                        // A pdf entry is shown through the Google Docs embedded viewer, built from
                        // the entry's link.
                        String googleDocsUrl = l3.s_2.p("https://docs.google.com/gview?embedded=true&url=", moreInfo.getLink());
                        String webLink = "android.intent.action.VIEW";
                        Intent intent = new Intent(webLink);
                        intent.setData(Uri.parse(googleDocsUrl));
                        main2Activity.startActivity(intent);
                    } else if (Cg.m_2.a(moreInfoType, "resourceId")) {
                        String imageName = moreInfo.getLink();
                        Resources resources = main2Activity.getResources();
                        // getIdentifier returns 0 when no drawable has that name, and that 0 is
                        // still passed on as imageResId.
                        int imageId = resources.getIdentifier(imageName, "drawable", main2Activity.getPackageName());
                        Intent intent = new Intent(main2Activity, FullScreenImageActivity.class);
                        intent.putExtra("imageResId", imageId);
                        main2Activity.startActivity(intent);
                    } else if (Cg.m_2.a(moreInfoType, "imageUrl")) {
                        FullScreenImageActivity.startWithImageUrl(main2Activity, moreInfo.getLink());
                    } else if (Cg.m_2.a(moreInfoType, "web")) {
                        // "web" goes through WebLinkOpener, while "webExternal" below hands the
                        // link to whichever app handles ACTION_VIEW.
                        WebLinkOpener webLinkOpener = new WebLinkOpener(main2Activity, null);
                        String link2 = moreInfo.getLink();
                        Cg.m_2.e(link2, "getLink(...)");
                        webLinkOpener.open(link2);
                    } else if (Cg.m_2.a(moreInfoType, "webExternal")) {
                        String webLink2 = "android.intent.action.VIEW";
                        Intent intent = new Intent(webLink2);
                        intent.setData(Uri.parse(moreInfo.getLink()));
                        main2Activity.startActivity(intent);
                    }
                } else {
                    Cg.m_2.c(titleEn);
                    PlainText f2 = new PlainText(titleEn);

                    Object[] object = new Object[0];
                    StringResourceText textId = new StringResourceText(2131952809, object);

                    main2Activity.showTextDialog(f2, textId);
                }
                return og.A_2.a;
            default:
                Z.o_2 composer = (Z.o_2) p0;
                // Mask 0xb keeps bits 0, 1 and 3 of the change value. When they equal 2 and
                // composer.H() is true, composer.X() is called instead of emitting the content.
                if ((((Number) p1).intValue() & 0xb) == 2 && composer.H()) {
                    composer.X();
                } else {
                    l0.r_2 modifier = androidx.compose.foundation.layout.c_2.n(l0.o_2.b, 48);
                    androidx.compose.material3.x0_2.b(android.support.v4.media.session.a_2.I(), this.activity.getString(2131951892), modifier, 0L, composer, 384, 8);
                }
                return og.A_2.a;
        }
    }
}
