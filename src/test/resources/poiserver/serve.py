"""A local POI service for runs: answers the POI search (/poiservice/sug) from places.json.

Usage: python3 serve.py PORT. A search returns the places whose name holds the posted query (any
case); an empty query finds nothing. A gzipped body (Content-Encoding: gzip, the common-address
sync) is unzipped first and its form printed. Other POI calls answer errno 0 with no result.
"""
import gzip
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

PLACES = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "places.json")))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        data = self.rfile.read(length)
        if self.headers.get("Content-Encoding") == "gzip":
            data = gzip.decompress(data)
            print(self.path, data.decode("utf-8"), flush=True)
        form = parse_qs(data.decode("utf-8"))
        query = form.get("query", [""])[0].strip().lower()
        if self.path.endswith("/poiservice/sug"):
            found = [p for p in PLACES if query and query in p["displayname"].lower()]
            answer = {"errno": 0, "search_id": "s-" + query,
                      "result": [{"base_info": p, "searchId": "s-" + query} for p in found]}
        else:
            answer = {"errno": 0}
        body = json.dumps(answer).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
