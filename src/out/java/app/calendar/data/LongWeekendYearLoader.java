/*
 * Coroutine step that picks one year of long weekend data out of localised data, using the
 * repository's language code. create stores the incoming data in a fresh copy, and invoke runs it
 * at once. When the data is present, it logs the code and each entry's locale name. It then
 * returns, through ResourceCompanion.success, the data of the first entry for which Uh.q_2.u0 of
 * the code, the entry's locale name and true is true, or else the first entry's data. Null data
 * gives a LOADING ResourceWrapper.
 */
package app.calendar.data;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedYear;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

import logging.Logger;

import text.Strings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LongWeekendYearLoader extends SuspendLambda implements Function2 {
    /**
     * Typed as Object and set by create; invokeSuspend casts it back to LongWeekendLocalisedData,
     * so a value of any other type fails there.
     */
    public Object localisedData;
    public final CalendarRepository repository;

    public LongWeekendYearLoader(CalendarRepository repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LongWeekendYearLoader loader = new LongWeekendYearLoader(this.repository, completion);
        loader.localisedData = value;
        return loader;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        LongWeekendLocalisedData longWeekendLocalisedData = (LongWeekendLocalisedData) first;
        Continuation completion = (Continuation) second;
        return ((LongWeekendYearLoader) this.create(longWeekendLocalisedData, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LongWeekendLocalisedData localisedData = (LongWeekendLocalisedData) this.localisedData;
        if (localisedData != null) {
            String languageCode = this.repository.getLanguageCode();
            Logger.log("getLongWeekendForYear languageCode: ".concat(languageCode));
            int size = localisedData.getLongWeekendData().size();
            // Scans in list order and returns on the first hit, so when several entries pass the
            // check, the earliest one wins.
            for (int i = 0; i < size; i++) {
                Logger.log(Strings.concat("getLongWeekendForYear longWeekendLocalisedData.longWeekendData[i].localeName: ", ((LongWeekendLocalisedYear) localisedData.getLongWeekendData().get(i)).getLocaleName()));
                if (Uh.q_2.u0(languageCode, ((LongWeekendLocalisedYear) localisedData.getLongWeekendData().get(i)).getLocaleName(), true)) {
                    ResourceCompanion companion = ResourceWrapper.Companion;
                    LongWeekendYear data = ((LongWeekendLocalisedYear) localisedData.getLongWeekendData().get(i)).getData();
                    companion.getClass();
                    return ResourceCompanion.success(data);
                }
            }
            // No entry for the current language: fall back to the first one
            ResourceCompanion companion = ResourceWrapper.Companion;
            // The loop has nothing to match in an empty list, so get(0) throws
            // IndexOutOfBoundsException here instead of giving a result.
            LongWeekendYear data = ((LongWeekendLocalisedYear) localisedData.getLongWeekendData().get(0)).getData();
            companion.getClass();
            return ResourceCompanion.success(data);
        } else {
            ResourceWrapper.Companion.getClass();
            // Missing data is reported as LOADING rather than as a failure or an empty success,
            // with the other two wrapper fields null.
            return new ResourceWrapper(ResourceStatus.LOADING, null, null);
        }
    }
}
