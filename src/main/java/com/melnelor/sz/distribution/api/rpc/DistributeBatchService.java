/*
 * Remote contract the application calls to learn which sale batches are published; the tests serve
 * it from a local Dubbo stub.
 */
package com.melnelor.sz.distribution.api.rpc;

import com.melnelor.sz.distribution.api.SFBatchBaseInfo;

import java.util.List;

/**
 * 售房批次服务（远程，经 Dubbo 调用）
 */
public interface DistributeBatchService {
    List<SFBatchBaseInfo> getPublishedBatches();
}
