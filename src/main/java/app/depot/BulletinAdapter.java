/*
 * Turns a list of SimulIJEmployeur objects into one flat list of adapter rows, and tells the base
 * adapter how to lay out and refresh them. buildItems groups each employer's salary slips by
 * getFilled. getItemTypeFor maps a view type to one of four layout constants. getChangePayload
 * reports a slip's filled state, so a row gets a different payload when that state changes.
 */
package app.depot;

import kotlin.collections.CollectionsKt;
import app.message.base.BaseDelegateAdapter;
import app.message.base.ComponentManagerOwner;

import fr.ixneria.it.simulij.domain.model.BulletinSalaire;
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur;

import java.util.ArrayList;
import java.util.List;

public final class BulletinAdapter extends BaseDelegateAdapter {
    @Override
    public int getChangePayload(int position, int index, Object oldItem) {
        // Items that are not slips return 0. A slip returns 2 when filled and 1 otherwise, so
        // toggling its filled state changes the payload.
        if (oldItem instanceof BulletinSalaire) {
            return ((BulletinSalaire) oldItem).getFilled() ? 2 : 1;
        }
        return 0;
    }

    @Override
    public int getItemTypeFor(int viewType) {
        // -2147483647 is Integer.MIN_VALUE + 1 and is tested before the switch. View types 0 and
        // Integer.MIN_VALUE share one layout, 2 has its own, and every other value falls to the
        // default.
        if (viewType == -2147483647) {
            return 2131558880;
        }
        return switch (viewType) {
            case 0, Integer.MIN_VALUE ->
                    2131558881;
            case 2 ->
                    2131558879;
            default ->
                    2131558878;
        };
    }

    @Override
    public ArrayList buildItems(List list) {
        ArrayList itemList = new ArrayList(list.size());
        int i = 0;
        for (Object item : list) {
            int next = i + 1;
            // i only goes negative after more than Integer.MAX_VALUE elements, so this turns a
            // silent wrap into an exception.
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // Each element must be a SimulIJEmployeur or the cast throws. The slips are scanned
            // twice, and both groups keep their original order.
            SimulIJEmployeur simulIJEmployeur = (SimulIJEmployeur) item;
            java.util.Collection bulletinsSalaire = simulIJEmployeur.getBulletinsSalaire();
            ArrayList emptyBulletins = new ArrayList();
            for (Object bulletin : bulletinsSalaire) {
                if (!((BulletinSalaire) bulletin).getFilled()) {
                    emptyBulletins.add(bulletin);
                }
            }
            java.util.Collection bulletinsSalaire2 = simulIJEmployeur.getBulletinsSalaire();
            ArrayList filledBulletins = new ArrayList();
            for (Object bulletin : bulletinsSalaire2) {
                if (((BulletinSalaire) bulletin).getFilled()) {
                    filledBulletins.add(bulletin);
                }
            }
            // Header, filled bulletins, footer, then the bulletins still to fill
            itemList.add(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf(new ActionHolder(simulIJEmployeur, filledBulletins.size(), list.size() + 1, true)), filledBulletins), new SubHeader(simulIJEmployeur, emptyBulletins.size())), emptyBulletins));
            i = next;
        }
        // Example: one employer with three slips, one of them filled, gives five rows:
        // ActionHolder, the filled slip, SubHeader, then the two unfilled slips. ActionHolder's
        // third argument is list.size() + 1, e.g. 3 for two employers. An empty input gives an
        // empty list.
        return new ArrayList(CollectionsKt.flatten(itemList));
    }

    public BulletinAdapter(ComponentManagerOwner activity) {
        super(activity);
    }
}
