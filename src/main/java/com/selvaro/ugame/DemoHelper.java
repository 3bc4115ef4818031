package com.selvaro.ugame;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * The MSA SDK's listener for MainActivity.onSupport: it hands the supplier's OAID to the updater.
 */
public class DemoHelper implements IIdentifierListener {

	public interface AppIdsUpdater {
		void onIdsValid(String ids);
	}

	private final AppIdsUpdater appIdsUpdater;

	public DemoHelper(AppIdsUpdater appIdsUpdater) {
		this.appIdsUpdater = appIdsUpdater;
	}

	@Override
	public void onSupport(IdSupplier supplier) {
		if (supplier == null) {
			return;
		}
		appIdsUpdater.onIdsValid(supplier.getOAID());
	}
}
