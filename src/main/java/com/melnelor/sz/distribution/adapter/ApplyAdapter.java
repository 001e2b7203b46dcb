/*
 * Declares the two lookups the apply service uses: the published batches, and the houses belonging
 * to one batch.
 */
package com.melnelor.sz.distribution.adapter;

import com.melnelor.sz.distribution.api.SFBatchBaseInfo;
import com.melnelor.sz.distribution.api.SFHouseInfo;

import java.util.List;

public interface ApplyAdapter {
    List<SFBatchBaseInfo> getPublishedBatches();
    List<SFHouseInfo> getHousesByBatch(SFBatchBaseInfo batchInfo);
}
