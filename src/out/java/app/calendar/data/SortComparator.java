/*
 * One Comparator whose type field picks among many unrelated orderings: dates, keys and titles of
 * calendar records, reflection members, views, prefetch tasks, charsets and more. Each case casts
 * both arguments to its own types, so a given instance must only see matching objects or compare
 * throws ClassCastException. Many cases hand two derived keys to a_2.p, and the others compute the
 * result directly.
 */
package app.calendar.data;

import android.support.v4.media.session.a_2;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import basics.ValuePair;
import charsets.CharsetRanks;
import checks.Preconditions;
import comparison.ComparableNode;
import comparison.NodeComparisons;
import keys.TwoLevelKey;
import ordered.OrderedEntry;
import prefetch.PrefetchTask;
import priorities.PriorityItem;
import reflectionimpl.CallableRefImpl;
import sequenced.SequencedItem;
import sorting.KeyedEntry;
import viewsupport.ViewCompatApi;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import com.velrobex.yunocalendar.revamp.data.remote.model.Subcategory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    /**
     * Selects the case in compare; values outside 0 to 27 fall to the default, which orders
     * DiscoverySimplified by start date just like case 0.
     */
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.type) {
            case 0:
                // Cases 0, 2, 3, 7 and 8 and the default all share this start-date comparison.
                return a_2.p(((DiscoverySimplified) left).getStartDate(), ((DiscoverySimplified) right).getStartDate());
            case 1:
                // Right is passed before left here, the reverse of the argument order used for
                // birthdays in case 4.
                return a_2.p(((CalendarNotes2) right).getDateKey(), ((CalendarNotes2) left).getDateKey());
            case 2:
                return a_2.p(((DiscoverySimplified) left).getStartDate(), ((DiscoverySimplified) right).getStartDate());
            case 3:
                return a_2.p(((DiscoverySimplified) left).getStartDate(), ((DiscoverySimplified) right).getStartDate());
            case 4:
                return a_2.p(((Birthday) left).getDateKey(), ((Birthday) right).getDateKey());
            case 5:
                // Reads the first four characters of the date key as a number, so a key starting
                // with 0042 gives 42; a key shorter than four characters, or with non-digits
                // there, throws.
                String leftYear = ((Birthday) left).getDateKey().substring(0, 4);
                Preconditions.checkNotNullExpressionValue(leftYear, "substring(...)");
                Integer leftYearValue = Integer.valueOf(Integer.parseInt(leftYear));
                String rightYear = ((Birthday) right).getDateKey().substring(0, 4);
                Preconditions.checkNotNullExpressionValue(rightYear, "substring(...)");
                return a_2.p(leftYearValue, Integer.valueOf(Integer.parseInt(rightYear)));
            case 6:
                TwoLevelKey leftKey = (TwoLevelKey) left;
                // Packs both levels into one int (major 3 and minor 7 give 307), which keeps
                // major-then-minor order only while minor stays within 0 to 99.
                Integer leftKeyValue = Integer.valueOf((leftKey.major * 100) + leftKey.minor);
                TwoLevelKey rightKey = (TwoLevelKey) right;
                return a_2.p(leftKeyValue, Integer.valueOf((rightKey.major * 100) + rightKey.minor));
            case 7:
                return a_2.p(((DiscoverySimplified) left).getStartDate(), ((DiscoverySimplified) right).getStartDate());
            case 8:
                return a_2.p(((DiscoverySimplified) left).getStartDate(), ((DiscoverySimplified) right).getStartDate());
            case 9:
                DiscoverySimplified leftDiscovery = (DiscoverySimplified) left;
                // Combines the category id with its first subcategory id, so 2 and 15 give 20015;
                // an empty subcategory list throws on get(0).
                Integer leftCategoryKey = Integer.valueOf((leftDiscovery.getCategory().getId() * 10000) + ((Subcategory) leftDiscovery.getCategory().getSubcategories().get(0)).getId());
                DiscoverySimplified rightDiscovery = (DiscoverySimplified) right;
                return a_2.p(leftCategoryKey, Integer.valueOf((rightDiscovery.getCategory().getId() * 10000) + ((Subcategory) rightDiscovery.getCategory().getSubcategories().get(0)).getId()));
            case 10:
                return a_2.p(((CalMonth) left).getMonth(), ((CalMonth) right).getMonth());
            case 11:
                return a_2.p(((KeyedEntry) left).key, ((KeyedEntry) right).key);
            case 12:
                return a_2.p(((Method) left).getName(), ((Method) right).getName());
            case 13:
                return a_2.p(((CallableRefImpl) left).getName(), ((CallableRefImpl) right).getName());
            case 14:
                Integer nodeResult = NodeComparisons.compareNodes((ComparableNode) left, (ComparableNode) right);
                // A null result from compareNodes is treated as equal.
                return nodeResult != null ? nodeResult.intValue() : 0;
            case 15:
                PrefetchTask leftTask = (PrefetchTask) left;
                PrefetchTask rightTask = (PrefetchTask) right;
                // Ranks tasks by four keys in turn: attached to a RecyclerView before detached,
                // immediate before not, higher velocity first, then smaller distance first; a tie
                // on all four gives 0.
                RecyclerView recyclerView = leftTask.recyclerView;
                int leftDetached = recyclerView == null ? 1 : 0;
                int rightDetached = rightTask.recyclerView == null ? 1 : 0;
                if (leftDetached != rightDetached) {
                    return recyclerView != null ? -1 : 1;
                }
                boolean immediate = leftTask.immediate;
                if (immediate != rightTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // Right minus left puts the larger velocity first: left 5 and right 9 give 4, so
                // right sorts ahead.
                int velocityDiff = rightTask.velocity - leftTask.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                int distanceDiff = leftTask.distance - rightTask.distance;
                if (distanceDiff != 0) {
                    return distanceDiff;
                }
                return 0;
            case 16:
                // Orders ascending by subtraction; case 21 does the same with sequence.
                return ((OrderedEntry) left).order - ((OrderedEntry) right).order;
            case 17:
                // Views with a smaller top coordinate come first.
                return ((View) left).getTop() - ((View) right).getTop();
            case 18:
                return ((Comparable) left).compareTo((Comparable) right);
            case 19:
                // Right's parameter count is passed first, reversing the left-then-right argument
                // order used by most cases.
                return a_2.p(Integer.valueOf(((Constructor) right).getParameterTypes().length), Integer.valueOf(((Constructor) left).getParameterTypes().length));
            case 20:
                return ((PriorityItem) left).compareWith((PriorityItem) right);
            case 21:
                return ((SequencedItem) left).sequence - ((SequencedItem) right).sequence;
            case 22:
                return a_2.p(CharsetRanks.rank((Charset) left), CharsetRanks.rank((Charset) right));
            case 23:
                // Right's second Float is passed before left's, again reversing the usual argument
                // order.
                return a_2.p((Float) ((ValuePair) right).second, (Float) ((ValuePair) left).second);
            case 24:
                return a_2.p((String) ((Map.Entry) left).getKey(), (String) ((Map.Entry) right).getKey());
            case 25:
                return Long.compare(((Long) left).longValue(), ((Long) right).longValue());
            case 26:
                View view = (View) left;
                View otherView = (View) right;
                // Higher Z returns -1 and sorts first, and equal Z returns 0; a NaN on either side
                // also yields 0, because both tests are false.
                float leftZ = ViewCompatApi.getZ(view);
                float rightZ = ViewCompatApi.getZ(otherView);
                if (leftZ > rightZ) {
                    return -1;
                }
                return leftZ < rightZ ? 1 : 0;
            case 27:
                return a_2.p(((DiscoverySimplified) left).getTitle(), ((DiscoverySimplified) right).getTitle());
            default:
                return a_2.p(((DiscoverySimplified) left).getStartDate(), ((DiscoverySimplified) right).getStartDate());
        }
    }
}
