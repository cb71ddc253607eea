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
        if (HomeActivity$41.access$0(this.outer).data1_loaded && HomeActivity$41.access$0(this.outer).data2_loaded && HomeActivity$41.access$0(this.outer).data3_loaded) {
        	HomeActivity$41.access$0(this.outer).data_load.cancel();
        }
    }
}
