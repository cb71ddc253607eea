package com.ixrevel.aaurapartii;

class HomeActivity$41$1 implements Runnable {
    final HomeActivity$41 outer;
    
    HomeActivity$41$1(final HomeActivity$41 o) {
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
