/*
 * Used as the task for the DAO's callBatchTasks, it calls createOrUpdate on each advert. An advert
 * whose id already exists is updated rather than inserted twice.
 */
package com.syvezo.advert;

import com.syvezo.advert.model.AdvertInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class AdvertInfoSaver implements Callable<Void> {
	private final List<AdvertInfo> adverts;
	private final RuntimeExceptionDao<AdvertInfo, Integer> dao;

	AdvertInfoSaver(List<AdvertInfo> objects,
			RuntimeExceptionDao<AdvertInfo, Integer> dao) {
		this.adverts = objects;
		this.dao = dao;
	}

	/*
	 * Run as one batch task: stores or updates every advert.
	 */
	@Override
	public Void call() {
		for (AdvertInfo ad : adverts) {
			dao.createOrUpdate(ad);
		}
		// Void requires a null return; an empty list writes nothing.
		return null;
	}
}
