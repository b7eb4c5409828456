/*
 * Defines location storage: deleteAll and insert suspend and resume through their continuation,
 * while getAll emits a fresh list each time stored locations change.
 */
package app.location.dao;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LocationDao {
    public Object deleteAll(Continuation<? super Unit> continuation);

    public Flow<List<LocationListModel>> getAll();

    public Object insert(LocationListModel locationListModel, Continuation<? super Unit> continuation);
}
