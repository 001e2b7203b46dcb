/*
 * Implements the adapter in two ways: published batches come straight from the remote
 * DistributeBatchService, while the houses of a batch are generated locally with random house
 * types.
 */
package com.melnelor.sz.distribution.adapter.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.melnelor.sz.distribution.adapter.ApplyAdapter;
import com.melnelor.sz.distribution.api.SFBatchBaseInfo;
import com.melnelor.sz.distribution.api.SFHouseInfo;
import com.melnelor.sz.distribution.api.SFHouseInfoDTO;
import com.melnelor.sz.distribution.api.rpc.DistributeBatchService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.springframework.stereotype.Service;

/**
 * 返回发布的批次信息+模拟房型
 */
@Service
public class ApplyAdapterImpl implements ApplyAdapter {
    /**
     * Dubbo injects this field as a reference to a remote service, not as a local Spring bean.
     */
    @Reference
    DistributeBatchService distributeBatchService;

    @Override
    public List<SFBatchBaseInfo> getPublishedBatches() {
        return distributeBatchService.getPublishedBatches();
    }

    @Override
    public List<SFHouseInfo> getHousesByBatch(SFBatchBaseInfo batchInfo) {
        // Each call returns exactly ten houses, whatever batchInfo holds, because the argument is
        // never read.
        final int mockSize = 10;
        final String[] types = {"六房一厅", "五房一厅", "四房一厅", "三房一厅", "一房一厅", "两房一厅"};

        Random rand = new Random();
        List<SFHouseInfo> houseInfos = new ArrayList<>();
        for (int i = 0; i < mockSize; i++) {
            SFHouseInfo house = new SFHouseInfoDTO();
            // Draws one of the six labels uniformly at random, so repeats among the ten are
            // normal; getHouseTypes removes them.
            house.setHouseType(types[rand.nextInt(types.length)]);
            houseInfos.add(house);
        }
        return houseInfos;
    }
}
