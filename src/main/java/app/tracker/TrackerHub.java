/*
 * Process-wide holder of four state trackers, for battery charging, battery not low, network and
 * storage, all built on the application context and one task executor. getInstance is synchronized
 * and creates the hub on its first call; later calls return that instance and ignore their
 * arguments.
 */
package app.tracker;

import android.content.Context;

import androidx.annotation.NonNull;

import app.executor.TaskExecutor;

public class TrackerHub {

	public static TrackerHub instance;
	public BatteryChargingTracker batteryChargingTracker;
	public BatteryNotLowTracker batteryNotLowTracker;
	public NetworkTracker networkTracker;
	public StorageTracker storageTracker;

	public TrackerHub(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
		// The trackers receive the application context, so passing an activity here does not keep
		// that activity referenced.
		context = context.getApplicationContext();
		batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
		batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
		networkTracker = new NetworkTracker(context, taskExecutor);
		storageTracker = new StorageTracker(context, taskExecutor);
	}
	
	@NonNull
	public static synchronized TrackerHub getInstance(Context context, TaskExecutor taskExecutor){
		if(instance==null){
			instance=new TrackerHub(context,taskExecutor);
		}
		return instance;
	}
	
	@NonNull
	public BatteryChargingTracker getBatteryChargingTracker() {
		return batteryChargingTracker;
	}

	@NonNull
	public BatteryNotLowTracker getBatteryNotLowTracker() {
		return batteryNotLowTracker;
	}

	@NonNull
	public NetworkTracker getNetworkTracker() {
		return networkTracker;
	}

	@NonNull
	public StorageTracker getStorageTracker() {
		return storageTracker;
	}
}
