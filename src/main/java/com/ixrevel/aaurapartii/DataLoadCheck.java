package com.ixrevel.aaurapartii;

class DataLoadCheck implements Runnable {
    final HideListener outer;
    
    DataLoadCheck(final HideListener o) {
        this.outer = o;
    }
    
    @Override
    public void run() {
        // Cancels data_load only once all three loads have finished; if any flag is still false
        // the task keeps running.
        if (this.outer.activity.data1_loaded && this.outer.activity.data2_loaded && this.outer.activity.data3_loaded) {
        	this.outer.activity.data_load.cancel();
        }
    }
}
