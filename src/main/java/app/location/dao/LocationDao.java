package app.location.dao;

import com.teldetix.rentalcars.dataprovider.LocationListModel;

import jb.o_2;
import ob.d_2;

public interface LocationDao {
    public Object deleteAll(d_2<? super o_2> continuation);

    /**
     * Unlike the two writes, this takes no continuation, and results arrive through the returned
     * wrapper.
     */
    public le.f getAll();

    public Object insert(LocationListModel locationListModel, d_2<? super o_2> continuation);
}
