/*
 * Click handler for one carousel view: it keeps the item and adapter position captured at bind
 * time and passes both to the adapter's onItemClick. Nothing happens while that callback is null.
 */
package app.newsui;

import android.view.View;

import app.content.CarouselItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselClickListener implements View.OnClickListener {
    public final CarouselItem carouselItem;

    public final CarouselAdapter adapter;

    public final int position;

    public CarouselClickListener(CarouselAdapter adapter, CarouselItem carouselItem, int position) {
        super();
        this.adapter = adapter;
        this.carouselItem = carouselItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CarouselAdapter adapter = this.adapter;
        CarouselItem carouselItem = this.carouselItem;
        // In loop mode this is the adapter position, so the first real item reports 1 and the wrap
        // positions report 0 and count + 1.
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(carouselItem, "$carouselItem");
        // Read at click time, so a callback set after binding still receives clicks.
        Function2<? super CarouselItem, ? super Integer, Unit> function2 = adapter.onItemClick;
        if (function2 != null) {
            Unit unit = (Unit) function2.invoke(carouselItem, Integer.valueOf(position));
        }
    }
}
