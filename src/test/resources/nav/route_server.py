#!/usr/bin/env python3
"""A local route server for the start: answers POST /navi/v1/route/ (a RouteService.RouteReq) with a
RouteService.RouteRes whose geo points run straight from the start to the destination, one about
every 100 m, at 10 m/s. A request without a token gets HTTP 403. Given a DIR, it answers each other
POST with the file at its path under DIR, as home/server.py does. Usage: route_server.py PORT [DIR]"""
import math, os, struct, sys
from http.server import BaseHTTPRequestHandler, HTTPServer


def varint(data, i):
    shift = value = 0
    while True:
        b = data[i]; i += 1
        value |= (b & 0x7f) << shift; shift += 7
        if b < 0x80:
            return value, i


def fields(data):
    i, out = 0, {}
    while i < len(data):
        key, i = varint(data, i)
        kind = key & 7
        if kind == 0:
            value, i = varint(data, i)
        elif kind == 1:
            value = struct.unpack('<d', data[i:i + 8])[0]; i += 8
        elif kind == 2:
            n, i = varint(data, i); value = data[i:i + n]; i += n
        else:
            value = struct.unpack('<f', data[i:i + 4])[0]; i += 4
        out[key >> 3] = value
    return out


def enc_varint(v):
    out = b''
    while True:
        b = v & 0x7f; v >>= 7
        if v:
            out += bytes([b | 0x80])
        else:
            return out + bytes([b])


def point(lat, lng):
    body = b'\x09' + struct.pack('<d', lat) + b'\x11' + struct.pack('<d', lng)
    return b'\x2a' + enc_varint(len(body)) + body


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        data = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if len(sys.argv) > 2 and not self.path.startswith('/navi/v1/route/'):
            name = os.path.join(sys.argv[2], self.path.split('?')[0].lstrip('/'))
            if not os.path.isfile(name):
                self.send_response(404); self.end_headers(); return
            return self.answer('application/json', open(name, 'rb').read())
        req = fields(data)
        if not req.get(8):
            self.send_response(403); self.end_headers(); return
        a, b = fields(req[1]), fields(req[2])
        lat1, lng1, lat2, lng2 = a.get(1, 0.0), a.get(2, 0.0), b.get(1, 0.0), b.get(2, 0.0)
        meters = math.hypot((lat2 - lat1) * 111320, (lng2 - lng1) * 111320 * math.cos(math.radians(lat1)))
        steps = max(1, int(meters // 100))
        body = b'\x08\x00\x10' + enc_varint(42) + b'\x18' + enc_varint(int(meters / 10)) + b'\x20' + enc_varint(int(meters))
        for k in range(steps + 1):
            body += point(lat1 + (lat2 - lat1) * k / steps, lng1 + (lng2 - lng1) * k / steps)
        self.answer('application/x-protobuf', body)

    def answer(self, kind, body):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
