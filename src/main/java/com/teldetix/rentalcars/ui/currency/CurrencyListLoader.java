/*
 * Written in SuspendLambda form. create makes a fresh instance bound to the same view model, and
 * invoke creates one and runs it at once. invokeSuspend reads the whole asset, parses it with Gson
 * and then calls filterCurrencies with an empty query.
 */
package com.teldetix.rentalcars.ui.currency;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldetix.rentalcars.dataprovider.CurrencyModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import currency.CurrencyViewModel;

/**
 * Coroutine body that loads the currency list from the bundled currencies.json asset into
 * filteredCurrencies, then publishes it unfiltered.
 */
public final class CurrencyListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CurrencyViewModel viewModel;

    public CurrencyListLoader(CurrencyViewModel viewModel, Continuation<? super CurrencyListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance; the view model is the only state carried over.
        return (Continuation<Unit>) (Continuation) new CurrencyListLoader(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrencyListLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure, before the asset is
        // touched.
        ResultKt.throwOnFailure(obj);
        String json;
        try {
            InputStream stream = viewModel.app.getAssets().open("currencies.json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            // Gson.fromJson returns null for a null string, so a failed read ends with currencies
            // being null.
            json = null;
        }
        List<CurrencyModel> currencies = new Gson().fromJson(json, new TypeToken<ArrayList<CurrencyModel>>() {}.getType());
        // A null result leaves the list that filteredCurrencies already holds, instead of
        // replacing it with null.
        if (currencies != null) {
            viewModel.filteredCurrencies = currencies;
        }
        // Runs even after a failed load, so the view model still publishes whatever list it holds.
        viewModel.filterCurrencies("");
        return Unit.INSTANCE;
    }
}
