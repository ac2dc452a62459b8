/*
 * Detects a left swipe on a shopping-cart row and switches that row group's button state to 1. The
 * press point is kept in the adapter's shared positions array, set on down, compared on move and
 * zeroed on up or cancel. It always returns false, so the touch is never consumed and the view's
 * own handling, such as clicks, still runs.
 */
package com.hs.yjseller.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.shopmamager.shopcar.CarStatusMap;

class SwipeTouchListener implements View.OnTouchListener{
	final FragmentShopCarAdapter adapter;
	SwipeTouchListener(FragmentShopCarAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
    public boolean onTouch(View v, MotionEvent event) {
        int index=(Integer)v.getTag();
        CarStatusMap carMap = adapter.map.get(adapter.getParentPos(index));
        // Rows whose group has parentStatus 2 ignore swipes entirely.
        if(carMap.parentStatus==2){
        	return false;
        }
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Only one press point is kept, so every row's listener shares and overwrites this
                // array.
                adapter.positions[0]=event.getX();
                adapter.positions[1]=event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float dx=adapter.positions[0]-event.getX();
                float dy=adapter.positions[1]-event.getY();
                // mostly horizontal swipe to the left
                if(dx>0&&Math.abs(dx)-Math.abs(dy)>100){
                    // Example: a press at (300,50) and a move to (150,60) give dx 150 and dy -10.
                    // Since 150 - 10 = 140 exceeds 100, the state is set. The check repeats on
                    // every move past the threshold.
                    adapter.setBtnState(carMap.node.position, 1);
                    adapter.notifyDataSetChanged();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                adapter.positions[0]=0;
                adapter.positions[1]=0;
                break;
        }
        
        return false;
    }
	
	
}
