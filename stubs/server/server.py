#!/usr/bin/env python3
"""Stands in for the shop's back end (https://<host>/api/<module>/<name>), which can't be had.

Its own process: HTTPS on 127.0.0.1:443 by default, everything in memory, seeded from seed.json.
Replies {"result": "1", "info": ...}; any other result carries a message in info.
Usage: python3 stubs/server/server.py [--port 443] [--certdir target/server]
       [--outbox <certdir>/sms_outbox.txt] [--seed stubs/server/seed.json]
SMS codes go to the outbox, one line each: mobile<TAB>type<TAB>code.
Besides /api: GET /img/<name>.png (generated pictures; any other .png/.jpg path too),
/uploads/<file>, /goods/<id>.html, /page/<name>.html, and the back office's work for tests:
/admin/ship?orderno= (2 -> 3), /admin/pickup?pickupid=&ischeck=2|1 (accept|refuse),
/admin/paid?orderno= (the payment gateway's notice of a cash payment: 1 -> 2).
"""
import argparse
import email.parser
import email.policy
import hashlib
import hmac
import html
import json
import math
import os
import secrets
import ssl
import struct
import subprocess
import sys
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
STATUS_NAMES = {0: "已取消", 1: "待兑换", 2: "待发货", 3: "待收货", 4: "待评价", 5: "已完成"}


class Fail(Exception):
    pass


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def png(name):
    """A small one-colour PNG whose colour comes from the name."""
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    w = h = 64
    row = b"\x00" + bytes((r // 2 + 100, g // 2 + 100, b // 2 + 100)) * w
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * h)) + chunk(b"IEND", b""))


def page(items, p, n, first=1):
    n = n if n > 0 else 10
    start = (max(p, first) - first) * n
    return items[start:start + n]


class Shop:
    def __init__(self, seed, base, outbox):
        self.seed, self.base, self.outbox = seed, base, outbox
        self.secret = secrets.token_bytes(16)
        self.ids = {}
        self.users, self.mobiles, self.tokens, self.codes = {}, {}, {}, {}
        self.cats = seed["categories"]
        self.goods = {g["goodsid"]: dict(g, reviews=[]) for g in seed["goods"]}
        self.carts, self.collects, self.addresses, self.orders = [], [], {}, {}
        self.news, self.ledger, self.pickups, self.uploads = {}, [], {}, {}

    def next_id(self, kind):
        self.ids[kind] = self.ids.get(kind, 0) + 1
        return self.ids[kind]

    def url(self, path):
        return path if path.startswith("http") else self.base + path

    def pic(self, name):
        return self.url("/img/%s.png" % name)

    # ---- helpers -----------------------------------------------------------------------
    def goods_item(self, g):
        return {"goodsid": str(g["goodsid"]), "title": g["title"], "price": str(g["price"]),
                "sales": g["sales"], "thumb": self.pic(g["pics"][0])}

    def find_goods(self, gid):
        g = self.goods.get(to_int(gid))
        if not g:
            raise Fail("商品不存在")
        return g

    def say(self, uid, content):
        nid = self.next_id("news")
        self.news[nid] = {"newsid": nid, "uid": uid, "content": content, "create_time": now()}

    def book(self, u, kind, worth, msg):
        u["points"] += worth if kind == 2 else -worth
        self.ledger.append({"uid": u["uid"], "type": kind, "worth": str(worth), "msg": msg, "createtime": now()})

    def hash(self, password):
        return hashlib.sha256(password.encode()).hexdigest()

    def new_token(self, u):
        token = secrets.token_hex(16)
        self.tokens[token] = u["uid"]
        return token

    def check_code(self, mobile, code, types):
        for t in types:
            if code and self.codes.get((mobile, t)) == code:
                del self.codes[(mobile, t)]
                return
        raise Fail("验证码错误")

    def order_of(self, u, a):
        o = self.orders.get(to_int(a.get("orderid")))
        if not o:
            o = next((o for o in self.orders.values() if o["order_no"] == a.get("orderno")), None)
        if not o or o["uid"] != u["uid"]:
            raise Fail("订单不存在")
        return o

    def set_paid(self, o, used):
        u = self.users[o["uid"]]
        if used:
            self.book(u, 1, used, "兑换商品，订单号" + o["order_no"])
        o["status"] = 2
        for it in o["goods"]:
            self.goods[it["goodsid"]]["sales"] += it["num"]
        self.say(u["uid"], "您的订单%s已支付，等待发货" % o["order_no"])

    def order_items(self, u, a):
        """(goods, num, cartid) for what order_confirm and order_settlement name."""
        if to_int(a.get("type")) == 2:
            ids = [to_int(x) for x in a.get("cartidstr", "").split(",") if x.strip()]
            rows = [c for c in self.carts if c["uid"] == u["uid"] and c["cartid"] in ids]
            if not rows or len(rows) != len(ids):
                raise Fail("购物车商品不存在")
            return [(self.goods[c["goodsid"]], c["num"], c["cartid"]) for c in rows]
        return [(self.find_goods(a.get("cartidstr")), max(1, to_int(a.get("num"), 1)), None)]

    def order_row(self, o, detail=False):
        goods = []
        for it in o["goods"]:
            row = {"goodsid": str(it["goodsid"]), "title": it["title"], "price": str(it["price"]),
                   "num": it["num"], "thumb_url": it["thumb_url"]}
            if detail:
                row.update(ordergoodsid=it["ordergoodsid"], is_evaluate=it["is_evaluate"])
            goods.append(row)
        row = {"orderid": o["orderid"], "order_no": o["order_no"], "status": o["status"],
               "goods_num": sum(it["num"] for it in o["goods"]), "totalprice": str(o["total"]),
               "create_time": o["create_time"], "goods": goods}
        if detail:
            row.update({k: o["address"][k] for k in ("name", "mobile", "province", "city", "district", "address")})
        return row

    # ---- pubindex ----------------------------------------------------------------------
    def pubindex_getsms(self, a):
        mobile, kind = a.get("mobile", ""), a.get("type", "1")
        if len(mobile) != 11 or not mobile.isdigit():
            raise Fail("请输入正确手机号")
        code = "%06d" % secrets.randbelow(10 ** 6)
        self.codes[(mobile, kind)] = code
        os.makedirs(os.path.dirname(os.path.abspath(self.outbox)), exist_ok=True)
        with open(self.outbox, "a", encoding="utf-8") as f:
            f.write("%s\t%s\t%s\n" % (mobile, kind, code))
        return "验证码已发送"

    def pubindex_register(self, a):
        mobile, password = a.get("mobile", ""), a.get("password", "")
        if mobile in self.mobiles:
            raise Fail("该手机号已注册")
        if len(password) < 6:
            raise Fail("请输入至少6位密码")
        self.check_code(mobile, a.get("code"), ["1"])
        uid = self.next_id("user")
        u = {"uid": uid, "mobile": mobile, "password": self.hash(password), "nickname": "", "name": "",
             "gender": "", "city": "", "avatar": "", "points": 0, "referrer": None}
        self.users[uid], self.mobiles[mobile] = u, uid
        start = self.seed["start_points"]
        self.book(u, 2, start, "注册赠送积分")
        self.say(uid, "欢迎注册，赠送您%d积分" % start)
        return self.new_token(u)

    def pubindex_login(self, a):
        u = self.users.get(self.mobiles.get(a.get("mobile")))
        if not u or u["password"] != self.hash(a.get("password", "")):
            raise Fail("账号或密码错误")
        return self.new_token(u)

    def pubindex_recoverpass(self, a):
        mobile, password = a.get("mobile", ""), a.get("password", "")
        u = self.users.get(self.mobiles.get(mobile))
        if not u:
            raise Fail("该手机号未注册")
        if len(password) < 6:
            raise Fail("请输入至少6位密码")
        self.check_code(mobile, a.get("code"), [t for (m, t) in self.codes if m == mobile and t != "1"])
        u["password"] = self.hash(password)
        return "密码重置成功"

    def pubindex_advertising_index_customize(self, a):
        return {k: {"info": [{"type": x["type"], "thumb": self.pic(x["thumb"]),
                              "param": self.url(x["param"]) if x["param"].startswith("/") else x["param"]}
                             for x in v]} for k, v in self.seed["ads"].items()}

    def pubindex_index_goods_more(self, a):
        t, goods = to_int(a.get("t")), list(self.goods.values())
        if t == 1:
            goods.sort(key=lambda g: -g["sales"])
        elif t == 2:
            goods.sort(key=lambda g: -g["goodsid"])
        elif t == 3:
            goods = [g for g in goods if g["best"]]
        return {"lists": [self.goods_item(g) for g in page(goods, to_int(a.get("p"), 1), to_int(a.get("n"), 10))]}

    def pubindex_goods_search(self, a):
        keyword = (a.get("keyword") or "").strip().lower()
        c = to_int(a.get("classifyid"))
        cats = {c} | {x["classifyid"] for x in self.cats if x["pid"] == c} if c else None
        goods = [g for g in self.goods.values()
                 if keyword in g["title"].lower() and (cats is None or g["classifyid"] in cats)]
        return {"lists": [self.goods_item(g) for g in page(goods, to_int(a.get("p"), 1), to_int(a.get("n"), 10))]}

    def pubindex_goods_details(self, a):
        g = self.find_goods(a.get("goodsid"))
        uid = self.tokens.get(a.get("token"))
        return dict(self.goods_item(g), is_collect="1" if (uid, g["goodsid"]) in self.collects else "0",
                    thumbs_url=[{"n_url": self.pic(p)} for p in g["pics"]],
                    details_url=self.url("/goods/%d.html" % g["goodsid"]))

    def pubindex_goods_details_evaluate(self, a):
        g = self.find_goods(a.get("g"))
        return {"lists": page(g["reviews"], to_int(a.get("p"), 1), to_int(a.get("n"), 10))}

    def pubindex_classify_index(self, a):
        c = to_int(a.get("c"))
        return [{"classifyid": x["classifyid"], "title": x["title"], "thumb": self.pic(x["thumb"])}
                for x in self.cats if x["pid"] == c]

    def pubindex_near_trash(self, a):
        lat, lng = to_float(a.get("latitude")), to_float(a.get("longitude"))

        def dist(b):
            dx = math.radians(b["longitude"] - lng) * math.cos(math.radians((b["latitude"] + lat) / 2))
            return math.hypot(dx, math.radians(b["latitude"] - lat))
        bins = sorted(self.seed["bins"], key=dist)
        return {"lists": [{"trashid": b["trashid"], "title": b["title"], "trashno": b["trashno"],
                           "latitude": str(b["latitude"]), "longitude": str(b["longitude"])}
                          for b in page(bins, to_int(a.get("page"), 1), to_int(a.get("num"), 10))]}

    # ---- culpuser (u is the token's user) ---------------------------------------------
    def culpuser_userinfo(self, u, a):
        return {"mobile": u["mobile"], "nickname": u["nickname"], "name": u["name"], "gender": u["gender"],
                "city": u["city"], "avatar": u["avatar"], "integral": str(u["points"])}

    def culpuser_member_modify(self, u, a):
        for k in ("nickname", "name", "gender", "city"):
            if k in a and a[k] != "null":
                u[k] = a[k]
        avatar = a.get("avatar", "")
        if avatar in self.uploads:
            u["avatar"] = self.uploads[avatar][2]
        elif avatar.startswith("http"):
            u["avatar"] = avatar
        return "修改成功"

    def culpuser_member_editpwd(self, u, a):
        if len(a.get("password", "")) < 6:
            raise Fail("请输入至少6位密码")
        u["password"] = self.hash(a["password"])
        return "修改成功"

    def culpuser_news_index(self, u, a):
        news = [n for n in reversed(self.news.values()) if n["uid"] == u["uid"]]
        return {"lists": [{k: n[k] for k in ("newsid", "content", "create_time")}
                          for n in page(news, to_int(a.get("p"), 1), to_int(a.get("n"), 10))]}

    def culpuser_news_delete(self, u, a):
        n = self.news.get(to_int(a.get("newsid")))
        if not n or n["uid"] != u["uid"]:
            raise Fail("消息不存在")
        del self.news[n["newsid"]]
        return "删除成功"

    def culpuser_watertape(self, u, a):
        rows = [r for r in reversed(self.ledger) if r["uid"] == u["uid"]]
        n = to_int(a.get("num"), 20)
        return {"lists": [{k: r[k] for k in ("type", "worth", "msg", "createtime")}
                          for r in page(rows, to_int(a.get("p")), n, first=0)]}

    def culpuser_water_transfer(self, u, a):
        money = a.get("money", "").strip()
        if not money.isdigit() or int(money) <= 0:
            raise Fail("请输入正确金额")
        to = self.users.get(self.mobiles.get(a.get("account")))
        if not to:
            raise Fail("该账号不存在")
        if to is u:
            raise Fail("不能转赠给自己")
        money = int(money)
        if money > u["points"]:
            raise Fail("积分不足")
        self.book(u, 1, money, "转赠给" + to["mobile"])
        self.book(to, 2, money, "来自%s的转赠" % u["mobile"])
        self.say(u["uid"], "您向%s转赠了%d积分" % (to["mobile"], money))
        self.say(to["uid"], "%s向您转赠了%d积分" % (u["mobile"], money))
        return "转赠成功"

    def culpuser_pickup_index(self, u, a):
        rows = [dict(p) for p in reversed(self.pickups.values()) if p["uid"] == u["uid"]]
        for r in rows:
            del r["uid"]
        return {"lists": page(rows, to_int(a.get("p"), 1), to_int(a.get("n"), 10))}

    def culpuser_pickup_add(self, u, a):
        pid = self.next_id("pickup")
        self.pickups[pid] = {"pickupid": pid, "uid": u["uid"], "ischeck": 0, "create_time": now(),
                             **{k: a.get(k, "") for k in ("content", "appointment", "name", "mobile", "address")}}
        return "预约成功，等待审核"

    def culpuser_address_index(self, u, a):
        rows = [r for r in reversed(self.addresses.values()) if r["uid"] == u["uid"]]
        rows.sort(key=lambda r: -r["isdefault"])
        return {"lists": [{k: v for k, v in r.items() if k != "uid"}
                          for r in page(rows, to_int(a.get("p"), 1), to_int(a.get("n"), 100))]}

    def culpuser_address_addchanges(self, u, a):
        aid = to_int(a.get("addressid"))
        if aid and (aid not in self.addresses or self.addresses[aid]["uid"] != u["uid"]):
            raise Fail("地址不存在")
        if not (a.get("name") and a.get("mobile") and a.get("address")):
            raise Fail("请完善地址信息")
        aid = aid or self.next_id("address")
        isdefault = 1 if to_int(a.get("isdefault")) == 1 else 0
        if isdefault:
            for r in self.addresses.values():
                if r["uid"] == u["uid"]:
                    r["isdefault"] = 0
        self.addresses[aid] = {"addressid": aid, "uid": u["uid"], "isdefault": isdefault,
                               **{k: a.get(k, "") for k in ("name", "mobile", "province", "city", "district",
                                                            "address", "code")}}
        return "保存成功"

    def culpuser_address_delete(self, u, a):
        r = self.addresses.get(to_int(a.get("addressid")))
        if not r or r["uid"] != u["uid"]:
            raise Fail("地址不存在")
        del self.addresses[r["addressid"]]
        return "删除成功"

    def culpuser_collect_index(self, u, a):
        gids = [gid for (uid, gid) in reversed(self.collects) if uid == u["uid"]]
        return {"lists": [self.goods_item(self.goods[g])
                          for g in page(gids, to_int(a.get("p"), 1), to_int(a.get("n"), 10))]}

    def culpuser_collect_increase_cancel(self, u, a):
        key = (u["uid"], self.find_goods(a.get("goodsid"))["goodsid"])
        if key in self.collects:
            self.collects.remove(key)
            return "已取消收藏"
        self.collects.append(key)
        return "收藏成功"

    def culpuser_goods_cart_add(self, u, a):
        g, num = self.find_goods(a.get("goodsid")), max(1, to_int(a.get("num"), 1))
        row = next((c for c in self.carts if c["uid"] == u["uid"] and c["goodsid"] == g["goodsid"]), None)
        if row:
            row["num"] += num
        else:
            self.carts.append({"cartid": self.next_id("cart"), "uid": u["uid"], "goodsid": g["goodsid"], "num": num})
        return "加入购物车成功"

    def culpuser_goods_cart_index(self, u, a):
        rows = [c for c in reversed(self.carts) if c["uid"] == u["uid"]]
        return {"lists": [dict(self.goods_item(self.goods[c["goodsid"]]), cartid=c["cartid"], num=c["num"])
                          for c in page(rows, to_int(a.get("p"), 1), to_int(a.get("n"), 100))]}

    def culpuser_goods_cart_clear(self, u, a):
        ids = [to_int(x) for x in (a.get("cartidstr") or "").split(",") if x.strip()]
        self.carts = [c for c in self.carts if c["uid"] != u["uid"] or (ids and c["cartid"] not in ids)]
        return "删除成功"

    def culpuser_order_confirm(self, u, a):
        items = self.order_items(u, a)
        total = sum(g["price"] * n for g, n, _ in items)
        return {"goods": [{"goodsid": str(g["goodsid"]), "title": g["title"], "price": str(g["price"]), "num": n,
                           "thumb_url": self.pic(g["pics"][0])} for g, n, _ in items],
                "goods_num": sum(n for _, n, _ in items), "totalprice": str(total),
                "have_money": str(u["points"]), "need_money": "%.2f" % max(0, total - u["points"])}

    def culpuser_order_settlement(self, u, a):
        items = self.order_items(u, a)
        address = self.addresses.get(to_int(a.get("addressid")))
        if not address or address["uid"] != u["uid"]:
            raise Fail("请选择地址")
        oid = self.next_id("order")
        order_no = "NR%s%04d" % (time.strftime("%Y%m%d%H%M%S"), oid)
        self.orders[oid] = {"orderid": oid, "order_no": order_no, "uid": u["uid"], "status": 1,
                            "payway": to_int(a.get("payway"), 1), "address": dict(address), "create_time": now(),
                            "total": sum(g["price"] * n for g, n, _ in items),
                            "goods": [{"ordergoodsid": self.next_id("ordergoods"), "goodsid": g["goodsid"],
                                       "title": g["title"], "price": g["price"], "num": n,
                                       "thumb_url": self.pic(g["pics"][0]), "is_evaluate": 0} for g, n, _ in items]}
        done = {c for _, _, c in items if c}
        self.carts = [c for c in self.carts if c["cartid"] not in done]
        return order_no

    def culpuser_order_index(self, u, a):
        t = to_int(a.get("t"))
        rows = [o for o in reversed(self.orders.values()) if o["uid"] == u["uid"] and (not t or o["status"] == t)]
        return {"lists": [self.order_row(o) for o in page(rows, to_int(a.get("p"), 1), to_int(a.get("n"), 10))]}

    def culpuser_order_details(self, u, a):
        return self.order_row(self.order_of(u, a), detail=True)

    def move(self, u, a, frm, to, msg):
        o = self.order_of(u, a)
        if o["status"] != frm:
            raise Fail("订单当前状态为" + STATUS_NAMES[o["status"]])
        o["status"] = to
        return msg

    def culpuser_order_cancel(self, u, a):
        return self.move(u, a, 1, 0, "订单已取消")

    def culpuser_order_receipt(self, u, a):
        return self.move(u, a, 3, 4, "确认收货成功")

    def culpuser_order_evaluate(self, u, a):
        ogid = to_int(a.get("ordergoodsid"))
        o = next((o for o in self.orders.values() if o["uid"] == u["uid"]
                  and any(it["ordergoodsid"] == ogid for it in o["goods"])), None)
        if not o:
            raise Fail("订单商品不存在")
        it = next(it for it in o["goods"] if it["ordergoodsid"] == ogid)
        if o["status"] != 4 or it["is_evaluate"]:
            raise Fail("该商品不可评价")
        if not a.get("content", "").strip():
            raise Fail("请输入评价内容")
        it["is_evaluate"] = 1
        nickname = u["nickname"] or u["mobile"][:3] + "****" + u["mobile"][7:]
        self.goods[it["goodsid"]]["reviews"].insert(0, {"nickname": nickname, "avatar_url": u["avatar"],
                                                         "content": a["content"], "update_time": now()})
        if all(x["is_evaluate"] for x in o["goods"]):
            o["status"] = 5
        return "评价成功"

    def culpuser_scancode(self, u, a):
        """A distribution (referral) code: the scanned text ends with the referrer's mobile."""
        code = (a.get("code") or "").strip()
        ref = self.users.get(self.mobiles.get(code[-11:]))
        if not ref:
            raise Fail("无效的二维码")
        if ref is u:
            raise Fail("不能绑定自己")
        if u["referrer"]:
            raise Fail("您已绑定推荐人")
        u["referrer"] = ref["uid"]
        self.say(ref["uid"], "%s通过您的二维码成为您的推荐用户" % u["mobile"])
        return "绑定推荐人成功"

    # ---- pay ---------------------------------------------------------------------------
    def pay(self, u, a):
        """None when the points cover the order (it is paid now), else (order, cash part)."""
        o = self.order_of(u, a)
        if o["status"] != 1:
            raise Fail("订单当前状态为" + STATUS_NAMES[o["status"]])
        if u["points"] >= o["total"]:
            self.set_paid(o, o["total"])
            return None
        return o, "%.2f" % (o["total"] - u["points"])

    def sign(self, text):
        return hmac.new(self.secret, text.encode(), hashlib.sha256).hexdigest().upper()

    def alipay_index(self, u, a):
        r = self.pay(u, a)
        if not r:
            return "2", "兑换成功"
        o, cash = r
        biz = json.dumps({"out_trade_no": o["order_no"], "total_amount": cash, "subject": "订单" + o["order_no"],
                          "product_code": "QUICK_MSECURITY_PAY"}, ensure_ascii=False)
        q = urllib.parse.urlencode({"app_id": self.seed["alipay"]["app_id"], "biz_content": biz, "charset": "utf-8",
                                    "method": "alipay.trade.app.pay", "sign_type": "RSA2", "timestamp": now(),
                                    "version": "1.0"})
        return "1", q + "&sign=" + self.sign(q)

    def wxpay_index(self, u, a):
        r = self.pay(u, a)
        if not r:
            return "2", "兑换成功"
        info = dict(self.seed["wxpay"], prepayid="wx" + secrets.token_hex(14), noncestr=secrets.token_hex(16),
                    package="Sign=WXPay", timestamp=int(time.time()))
        info["sign"] = self.sign("&".join("%s=%s" % kv for kv in sorted(info.items())))
        return "1", info

    # ---- the back office -----------------------------------------------------------------
    def admin(self, name, a):
        if name == "pickup":
            p = self.pickups.get(to_int(a.get("pickupid")))
            if not p or p["ischeck"] != 0 or to_int(a.get("ischeck")) not in (1, 2):
                raise Fail("预约不存在或已审核")
            p["ischeck"] = to_int(a.get("ischeck"))
            self.say(p["uid"], "您的上门回收预约%s" % ("已通过" if p["ischeck"] == 2 else "已被拒绝"))
            return "ok"
        o = next((o for o in self.orders.values()
                  if o["order_no"] == a.get("orderno") or o["orderid"] == to_int(a.get("orderid"))), None)
        if not o:
            raise Fail("订单不存在")
        if name == "ship" and o["status"] == 2:
            o["status"] = 3
            self.say(o["uid"], "您的订单%s已发货" % o["order_no"])
            return "ok"
        if name == "paid" and o["status"] == 1:
            self.set_paid(o, min(self.users[o["uid"]]["points"], o["total"]))
            return "ok"
        raise Fail("订单当前状态为" + STATUS_NAMES[o["status"]])

    # ---- pages -------------------------------------------------------------------------
    def html_page(self, title, body, pics=()):
        imgs = "".join('<img src="%s" style="width:100%%">' % html.escape(p) for p in pics)
        return ('<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" '
                'content="width=device-width"><title>%s</title></head><body><h3>%s</h3>%s<p>%s</p></body></html>'
                % (html.escape(title), html.escape(title), imgs, html.escape(body))).encode()

    def get(self, path):
        """(content type, bytes) for a GET outside /api, or None."""
        name, ext = os.path.splitext(os.path.basename(path))
        if path.startswith("/uploads/") and name in self.uploads:
            return self.uploads[name][:2]
        if path.startswith("/goods/") and ext == ".html" and to_int(name) in self.goods:
            g = self.goods[to_int(name)]
            return "text/html; charset=utf-8", self.html_page(g["title"], g["content"], [self.pic(p) for p in g["pics"]])
        if path.startswith("/page/") and name in self.seed["pages"]:
            p = self.seed["pages"][name]
            return "text/html; charset=utf-8", self.html_page(p["title"], p["body"])
        if ext in (".png", ".jpg", ".jpeg") and not path.startswith("/uploads/"):
            return "image/png", png(name)
        return None


def to_int(v, default=0):
    try:
        return int(str(v).strip())
    except (TypeError, ValueError):
        return default


def to_float(v):
    try:
        return float(v)
    except (TypeError, ValueError):
        return 0.0


class Handler(BaseHTTPRequestHandler):
    shop = None
    lock = threading.Lock()

    def params(self):
        url = urllib.parse.urlsplit(self.path)
        a = {k: v[-1] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                body += self.rfile.read(size)
                self.rfile.readline()
                if not size:
                    break
        else:
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        ctype = self.headers.get("Content-Type", "")
        if ctype.startswith("multipart/"):
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name, data = part.get_param("name", header="content-disposition"), part.get_payload(decode=True)
                if part.get_filename():
                    a[name] = (part.get_filename(), part.get_content_type(), data)
                else:
                    a[name] = data.decode("utf-8")
        elif body:
            a.update({k: v[-1] for k, v in urllib.parse.parse_qs(body.decode("utf-8"), keep_blank_values=True).items()})
        return url.path, a

    def send(self, code, ctype, data):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def answer(self, path, a):
        shop = self.shop
        parts = path.strip("/").split("/")
        if parts[0] == "admin" and len(parts) == 2:
            return "1", shop.admin(parts[1], a)
        if parts[0] != "api" or len(parts) != 3:
            return None
        module, name = parts[1], parts[2]
        if module == "upload" and name == "upImgfie":
            f = a.get("file")
            if not isinstance(f, tuple):
                raise Fail("请选择图片")
            imgid = str(shop.next_id("upload"))
            ext = os.path.splitext(f[0])[1] or ".jpg"
            url = shop.url("/uploads/%s%s" % (imgid, ext))
            shop.uploads[imgid] = (f[1] if f[1].startswith("image/") else "image/jpeg", f[2], url)
            return "1", {"imgid": imgid, "imgurl": url}
        fn = getattr(shop, "%s_%s" % (module, name), None) if module in ("pubindex", "culpuser", "alipay", "wxpay") else None
        if not fn:
            return None
        if module == "pubindex":
            return "1", fn(a)
        u = shop.users.get(shop.tokens.get(a.get("token")))
        if not u:
            return "0", "登录已失效，请重新登录"
        r = fn(u, a)
        return r if module != "culpuser" else ("1", r)

    def handle_any(self):
        path, a = self.params()
        with self.lock:
            try:
                r = self.answer(path, a)
                if r is None:
                    got = self.shop.get(path) if self.command == "GET" else None
                    if got:
                        return self.send(200, *got)
                    r = ("0", "接口不存在")
            except Fail as e:
                r = ("0", str(e))
        self.send(200, "application/json; charset=utf-8",
                  json.dumps({"result": r[0], "info": r[1]}, ensure_ascii=False).encode())

    do_GET = do_POST = handle_any

    def log_message(self, fmt, *args):
        sys.stderr.write("server: %s\n" % (fmt % args))


def main():
    ap = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    ap.add_argument("--bind", default="127.0.0.1")
    ap.add_argument("--port", type=int, default=443)
    ap.add_argument("--certdir", default="target/server")
    ap.add_argument("--outbox", help="default: <certdir>/sms_outbox.txt")
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    args = ap.parse_args()
    crt, key = os.path.join(args.certdir, "server.crt"), os.path.join(args.certdir, "server.key")
    if not (os.path.exists(crt) and os.path.exists(key)):
        subprocess.run(["sh", os.path.join(HERE, "cert.sh"), args.certdir], check=True, stdout=sys.stderr)
    with open(args.seed, encoding="utf-8") as f:
        seed = json.load(f)
    base = "https://" + seed["url_host"] + ("" if args.port == 443 else ":%d" % args.port)
    Handler.shop = Shop(seed, base, args.outbox or os.path.join(args.certdir, "sms_outbox.txt"))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(crt, key)
    httpd = ThreadingHTTPServer((args.bind, args.port), Handler)
    httpd.daemon_threads = True
    httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    print("server listening on https://%s:%d (outbox %s)" % (args.bind, args.port, Handler.shop.outbox), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
