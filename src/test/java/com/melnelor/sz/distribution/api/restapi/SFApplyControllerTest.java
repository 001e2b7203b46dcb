/*
 * Drives the allocation apply endpoints end to end over HTTP, against a real server on a random
 * port and an in-memory H2 database. A static block starts a Dubbo stub of the batch service and
 * points dubbo.reference.url at it before the Spring context loads. The helpers call, apply and
 * cancel build each request, putting the user in the userID header, and every test reads the JSON
 * reply with JsonPath: data on success, message on refusal. The tests share one database, so each
 * uses its own user codes to stay independent of the others.
 */
package com.melnelor.sz.distribution.api.restapi;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.sz.distribution.stub.BatchServiceStub;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The jobs through HTTP, on an in-memory database, with the batch service stand-in on a free port.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
	properties = "spring.datasource.url=jdbc:h2:mem:test")
public class SFApplyControllerTest {

    static {
	int port;
	// Binding port 0 lets the operating system pick a free port; the socket closes at once so that
	// the stub can bind that port.
	try (ServerSocket socket = new ServerSocket(0)) {
	    port = socket.getLocalPort();
	} catch (IOException e) {
	    throw new IllegalStateException(e);
	}
	// This runs in a static block so the stub is already listening when the Spring context starts.
	BatchServiceStub.export(port, Arrays.asList("B2026-01", "B2026-02"));
	// The property is set before the context loads, so the application's Dubbo reference connects
	// straight to the stub.
	System.setProperty("dubbo.reference.url", "dubbo://127.0.1:" + port);
    }

    @Autowired
    TestRestTemplate rest;

    /**
     * Sends a request to /allocation/apply/ plus the path, fills the {b} and {t} placeholders from
     * params in order, and returns the raw body text; a null user leaves out the header, which is
     * how the no-user case is tested.
     */
    private String call(HttpMethod method, String user, String path, String body, Object... params) {
	HttpHeaders headers = new HttpHeaders();
	if (user != null) {
	    headers.set("userID", user);
	}
	// A body, when present, is UTF-8 plain text; it carries the cancel reason, for example 家庭原因,
	// whose Chinese characters must arrive intact.
	headers.setContentType(MediaType.parseMediaType("text/plain;charset=UTF-8"));
	return rest.exchange("/allocation/apply/" + path, method, new HttpEntity<>(body, headers), String.class, params)
		.getBody();
    }

    private String apply(String user, String batchCode, String houseType) {
	// The batch code and house type go in the query string, and the body stays empty.
	return call(HttpMethod.POST, user, "apply?batchCode={b}&houseType={t}", null, batchCode, houseType);
    }

    private String cancel(String user, String batchCode, String reason) {
	// The reason travels as the request body, and the batch code goes in the query string.
	return call(HttpMethod.POST, user, "cancel?batchCode={b}", reason, batchCode);
    }

    @Test
    public void getBatchesReturnsWhatTheBatchServicePublishes() {
	// getBatches needs no user; the two expected codes are the ones given to the stub in the
	// static block.
	String body = call(HttpMethod.GET, null, "getBatches", null);
	assertThat(JsonPath.<List<String>>read(body, "$.data[*].batchCode")).containsExactly("B2026-01", "B2026-02");
    }

    @Test
    public void getHouseTypesReturnsDistinctSortedTypes() {
	// The test checks only the list's shape against the six known layouts, not its exact contents.
	List<String> types = JsonPath.read(call(HttpMethod.GET, null, "getHouseTypes?batchCode=B1", null), "$.data");
	assertThat(types).isNotEmpty().doesNotHaveDuplicates().isSorted()
		.isSubsetOf("六房一厅", "五房一厅", "四房一厅", "三房一厅", "一房一厅", "两房一厅");
    }

    @Test
    public void apiDocsDescribeTheController() {
	String docs = rest.getForObject("/v2/api-docs", String.class);
	assertThat(JsonPath.<String>read(docs, "$.paths['/allocation/apply/apply'].post.summary")).isEqualTo("申请认购");
	assertThat(docs).contains("/allocation/apply/cancel", "/allocation/apply/getBatches",
		"/allocation/apply/getHouseTypes", "/allocation/apply/getApplies");
    }

    @Test
    public void applySavesTheApplication() {
	String body = apply("A1", "B1", "三房一厅");
	assertThat(JsonPath.<String>read(body, "$.data.userID")).isEqualTo("A1");
	assertThat(JsonPath.<String>read(body, "$.data.houseType")).isEqualTo("三房一厅");
	assertThat(JsonPath.<String>read(body, "$.data.cancelFlag")).isEqualTo("0");
	assertThat(JsonPath.<Object>read(body, "$.data.applyTime")).isNotNull();
    }

    @Test
    public void cancelMarksTheApplication() {
	apply("A2", "B1", "三房一厅");
	String body = cancel("A2", "B1", "家庭原因");
	assertThat(JsonPath.<String>read(body, "$.data.cancelFlag")).isEqualTo("1");
	assertThat(JsonPath.<String>read(body, "$.data.cancelReason")).isEqualTo("家庭原因");
	assertThat(JsonPath.<Object>read(body, "$.data.cancelTime")).isNotNull();
	// A second cancel of the same application is refused, because it is no longer live.
	assertThat(JsonPath.<String>read(cancel("A2", "B1", "其他"), "$.message")).isEqualTo("没有查询到可撤销的申购申请。");
	String applies = call(HttpMethod.GET, "A2", "getApplies", null);
	// Only one cancelled record exists, so the refused second cancel changed nothing.
	assertThat(JsonPath.<List<String>>read(applies, "$.data[*].cancelReason")).containsExactly("家庭原因");
    }

    @Test
    public void getAppliesListsOnlyTheUsersOwn() {
	apply("A3", "B1", "三房一厅");
	cancel("A3", "B1", "家庭原因");
	apply("A3", "B2", "两房一厅");
	apply("A4", "B1", "三房一厅");
	String body = call(HttpMethod.GET, "A3", "getApplies", null);
	// A3 has a cancelled B1 application and a live B2 one, and A4's record must not appear.
	assertThat(JsonPath.<List<String>>read(body, "$.data[*].userID")).containsOnly("A3").hasSize(2);
	assertThat(JsonPath.<List<String>>read(body, "$.data[*].cancelFlag")).containsExactlyInAnyOrder("0", "1");
    }

    @Test
    public void repeatIsRefusedUntilCancelledAndOthersMayApply() {
	apply("A5", "B1", "三房一厅");
	// A second live application to the same batch is refused even with a different house type.
	String repeat = apply("A5", "B1", "两房一厅");
	assertThat(JsonPath.<String>read(repeat, "$.message")).isEqualTo("您已经申购了该批次房源，不可以重新申报。");
	// The refusal is per user: A6 may still apply to B1.
	assertThat(JsonPath.<String>read(apply("A6", "B1", "两房一厅"), "$.data.cancelFlag")).isEqualTo("0");
	cancel("A5", "B1", "家庭原因");
	// After cancelling, the same user may apply to the same batch again.
	assertThat(JsonPath.<String>read(apply("A5", "B1", "两房一厅"), "$.data.cancelFlag")).isEqualTo("0");
    }

    @Test
    public void cancelWithNothingToCancelIsRefused() {
	apply("A7", "B1", "三房一厅");
	// A7's only live application is in B1, so a cancel in B2 finds nothing.
	String body = cancel("A7", "B2", "家庭原因");
	assertThat(JsonPath.<String>read(body, "$.message")).isEqualTo("没有查询到可撤销的申购申请。");
    }

    @Test
    public void requestWithoutUserIsRefused() {
	// Both a write and a read are refused when the userID header is left out.
	assertThat(JsonPath.<String>read(apply(null, "B1", "三房一厅"), "$.message")).isEqualTo("没有获取到当前登录用户。");
	assertThat(JsonPath.<String>read(call(HttpMethod.GET, null, "getApplies", null), "$.message"))
		.isEqualTo("没有获取到当前登录用户。");
    }
}
