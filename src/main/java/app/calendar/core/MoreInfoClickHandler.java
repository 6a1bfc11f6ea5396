/*
 * Handles two-argument callbacks from the main screen, with behaviour fixed by kind. Kind 0 takes
 * a MoreInfo item and a language code and logs the press under the English title. It then opens
 * the item according to its type, or shows a text dialog titled in the chosen language when the
 * type is null. Any other kind is a Compose content block that either skips its group or emits
 * content labelled with one of the activity's string resources.
 */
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

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreInfoClickHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    public final Main2Activity activity;

    public MoreInfoClickHandler(Main2Activity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                MoreInfo moreInfo = (MoreInfo) first;
                String languageCode = (String) second;
                // Both casts and both null checks throw before anything is logged or opened.
                Intrinsics.checkNotNullParameter(moreInfo, "moreInfo");
                Intrinsics.checkNotNullParameter(languageCode, "languageCode");
                String localizedTitle;
                // Prefixes are matched case-sensitively at the start of the code. So ms-MY picks
                // getTitleMs, while en, id or MS fall back to getTitleEn.
                if (languageCode.startsWith("ms")) {
                    localizedTitle = moreInfo.getTitleMs();
                } else if (languageCode.startsWith("zh")) {
                    localizedTitle = moreInfo.getTitleZh();
                } else if (languageCode.startsWith("fr")) {
                    localizedTitle = moreInfo.getTitleFr();
                } else {
                    localizedTitle = moreInfo.getTitleEn();
                }

                String englishTitle = moreInfo.getTitleEn();
                // The English title is required on every path: if it is null this throws, even
                // when a localized title exists. It also names the analytics event whatever the
                // language.
                Intrinsics.checkNotNullExpressionValue(englishTitle, "getTitleEn(...)");
                AnalyticsLogger.logEvent(activity, "More Info Pressed", englishTitle);
                // A non-null type matching none of the five strings does nothing beyond the log
                // above.
                if (moreInfo.getType() != null) {
                    String moreInfoType = moreInfo.getType();
                    if (Intrinsics.areEqual(moreInfoType, "pdf")) {
                        // The link is appended unchanged to the document viewer address, and the
                        // result opens through whichever app handles ACTION_VIEW.
                        String googleDocsUrl = "https://docs.google.com/gview?embedded=true&url=" + moreInfo.getLink();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(googleDocsUrl));
                        activity.startActivity(intent);
                    } else if (Intrinsics.areEqual(moreInfoType, "resourceId")) {
                        String imageName = moreInfo.getLink();
                        Resources resources = activity.getResources();
                        // The link is a drawable name resolved at runtime. getIdentifier returns 0
                        // for an unknown name, and that 0 is still passed as imageResId.
                        int imageId = resources.getIdentifier(imageName, "drawable", activity.getPackageName());
                        Intent intent = new Intent(activity, FullScreenImageActivity.class);
                        intent.putExtra("imageResId", imageId);
                        activity.startActivity(intent);
                    } else if (Intrinsics.areEqual(moreInfoType, "imageUrl")) {
                        FullScreenImageActivity.startWithImageUrl(activity, moreInfo.getLink());
                    } else if (Intrinsics.areEqual(moreInfoType, "web")) {
                        WebLinkOpener webLinkOpener = new WebLinkOpener(activity, null);
                        String link = moreInfo.getLink();
                        Intrinsics.checkNotNullExpressionValue(link, "getLink(...)");
                        webLinkOpener.open(link);
                    } else if (Intrinsics.areEqual(moreInfoType, "webExternal")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(moreInfo.getLink()));
                        activity.startActivity(intent);
                    }
                } else {
                    // localizedTitle is used only here. A null title for the chosen language
                    // throws instead of showing the dialog.
                    Intrinsics.checkNotNull(localizedTitle);
                    PlainText title = new PlainText(localizedTitle);
                    StringResourceText textId = new StringResourceText(2131952809, new Object[0]);

                    activity.showTextDialog(title, textId);
                }
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) first;
                // Mask 0xb keeps bits 0, 1 and 3 of the change value. When they equal 2 and
                // the composer is skipping, the group is skipped instead of emitting the content.
                if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Otherwise the content is emitted with a label read from the activity's
                    // string resources each time this branch runs.
                    l0.r_2 modifier = androidx.compose.foundation.layout.c_2.n(l0.o_2.b, 48);
                    androidx.compose.material3.x0_2.b(android.support.v4.media.session.a_2.I(), this.activity.getString(2131951892), modifier, 0L, composer, 384, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
