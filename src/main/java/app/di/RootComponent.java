/*
 * Wires the process-wide objects. The data-source provider goes through DoubleCheck, so the first
 * get builds one CalendarRepository with a YunoCalendarServer and every later get returns that
 * same instance. The database provider reads the database from that repository. AuthDataRepository
 * and IapRepository are made eagerly, together with the component.
 */
package app.di;

import android.content.Context;

import app.calendar.data.CalendarDataSource;
import app.calendar.data.CalendarDatabase;
import app.calendar.data.CalendarRepository;
import auth.AuthDataRepository;
import com.velrobex.yunocalendar.server.YunoCalendarServer;
import dagger.internal.DoubleCheck;
import iap.IapRepository;
import javax.inject.Provider;

/** The app's process-wide component: one data layer and one of each repository for the whole app. */
public final class RootComponent {
    public final Provider<CalendarDataSource> dataSourceProvider;
    public final Provider<CalendarDatabase> databaseProvider;
    public final AuthDataRepository authDataRepository = new AuthDataRepository();
    public final IapRepository iapRepository = new IapRepository();

    public RootComponent(Context context) {
        dataSourceProvider = DoubleCheck.provider(
                (dagger.internal.Provider<CalendarDataSource>) () -> new CalendarRepository(context, new YunoCalendarServer(context)));
        databaseProvider = () -> ((CalendarRepository) dataSourceProvider.get()).getDatabase();
    }
}
