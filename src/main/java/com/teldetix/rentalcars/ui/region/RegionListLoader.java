/*
 * Written in SuspendLambda form. create builds a new instance per launch, and invoke creates one
 * and runs it at once. invokeSuspend reads the asset through the view model's application, parses
 * it with Gson into a region list, stores it and asks the view model to filter. It never suspends,
 * so all of this happens in one step on the dispatcher that started it.
 */
package com.teldetix.rentalcars.ui.region;

import android.content.Context;

import com.google.gson.Gson;
import com.teldetix.rentalcars.util.RegionListTypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.region.RegionViewModel;

/**
 * Coroutine body that loads the region list from the bundled kayak_countries.json asset and stores
 * it on the view model.
 */
@DebugMetadata(c = "com.teldetix.rentalcars.ui.region.RegionListLoader", f = "RegionViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegionListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // The only state kept across create calls; it supplies the Context and receives the parsed
    // list.
    public final RegionViewModel viewModel;

    public RegionListLoader(RegionViewModel viewModel, Continuation<? super RegionListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model.
        return (Continuation<Unit>) (Continuation) new RegionListLoader(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passes Unit as the resume value, so throwOnFailure in invokeSuspend does not throw on
        // this path.
        return ((RegionListLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows right away if the coroutine was resumed with a failure, before any asset is
        // read.
        ResultKt.throwOnFailure(obj);
        Context context = viewModel.application;
        String regionjson;
        try {
            // The whole file is read into one buffer sized by available(). On IOException
            // regionjson is null, and Gson then returns null for allRegions.
            InputStream stream = context.getAssets().open("kayak_countries.json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            // The asset is decoded as UTF-8, whatever the device's default charset.
            Charset charset = Charset.forName("UTF-8");
            regionjson = new String(buffer, charset);
        } catch (IOException e) {
            e.printStackTrace();
            regionjson = null;
        }
        Gson gson = new Gson();
        // Without this token, Gson would build generic maps instead of RegionModel items.
        Type type = new RegionListTypeToken().getType();
        // Unlike CurrencyListLoader, a null parse result here overwrites allRegions.
        viewModel.allRegions = gson.fromJson(regionjson, type);
        // Runs only after allRegions is assigned, and passes an empty query.
        viewModel.filterRegions("");
        return Unit.INSTANCE;
    }
}
