package com.melnelor.sz.distribution.stub;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.melnelor.sz.distribution.api.SFBatchBaseInfo;
import com.melnelor.sz.distribution.api.SFBatchBaseInfoDTO;
import com.melnelor.sz.distribution.api.rpc.DistributeBatchService;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the batch service, the remote end of DistributeBatchService, which is another
 * server and not part of this project. A Dubbo provider on loopback, with no registry, that
 * publishes a batch for each batch code it is given. Built with the tests, never packaged.
 */
public class BatchServiceStub implements DistributeBatchService {

    private final List<String> batchCodes;

    public BatchServiceStub(List<String> batchCodes) {
	this.batchCodes = batchCodes;
    }

    @Override
    public List<SFBatchBaseInfo> getPublishedBatches() {
	return batchCodes.stream().map(batchCode -> {
	    SFBatchBaseInfoDTO batch = new SFBatchBaseInfoDTO();
	    batch.setBatchCode(batchCode);
	    return batch;
	}).collect(Collectors.toList());
    }

    /**
     * Exports the stand-in on 127.0.1 (loopback; Dubbo would swap 127.0.0.1 for the machine's
     * network address) at the given port.
     */
    public static void export(int port, List<String> batchCodes) {
	ProtocolConfig protocol = new ProtocolConfig("dubbo", port);
	protocol.setHost("127.0.1");
	ServiceConfig<DistributeBatchService> service = new ServiceConfig<>();
	service.setApplication(new ApplicationConfig("batch-service-stub"));
	service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
	service.setProtocol(protocol);
	service.setInterface(DistributeBatchService.class);
	service.setRef(new BatchServiceStub(batchCodes));
	service.export();
    }

    /**
     * The batch codes are the arguments; the port is the setting batch.port, 20880 when none is given.
     */
    public static void main(String[] args) throws InterruptedException {
	((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
	export(Integer.getInteger("batch.port", 20880), Arrays.asList(args));
	Thread.currentThread().join();
    }
}
